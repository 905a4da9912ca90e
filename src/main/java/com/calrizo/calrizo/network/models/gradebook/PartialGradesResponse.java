/*
 * A partial grade's name and grade as strings.
 */
package com.calrizo.calrizo.network.models.gradebook;

public class PartialGradesResponse {
    private String name;
    private String grade;

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }
}
