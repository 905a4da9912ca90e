/*
 * Wraps the list of filters returned by the API. The list is null when absent.
 */
package com.calrizo.calrizo.network.models;

import java.util.List;

public class FilterListResponse {
    private List<FilterResponse> filters;

    public List<FilterResponse> getFilters() {
        return filters;
    }
}
