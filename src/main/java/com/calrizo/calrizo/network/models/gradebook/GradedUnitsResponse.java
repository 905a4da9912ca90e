/*
 * A graded unit's id and name. Both may be null.
 */
package com.calrizo.calrizo.network.models.gradebook;

public class GradedUnitsResponse {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
