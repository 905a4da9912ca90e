/*
 * A grading scheme, of which only the name can be read.
 */
package com.calrizo.calrizo.network.models.gradebook;

public class GradingSchemeResponse {
    private String name;
    private String passingGrade;

    public String getName() {
        return name;
    }
}
