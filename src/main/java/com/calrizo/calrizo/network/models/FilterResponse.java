/*
 * One named filter and its allowed string values. Both fields are null when absent.
 */
package com.calrizo.calrizo.network.models;

import java.util.List;

public class FilterResponse {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }
}
