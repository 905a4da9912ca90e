/*
 * An immutable search query with sorting and paging options. pageNumber and pageSize are Integer,
 * so a caller can pass null for either. All five values are read back through getters.
 */
package com.calrizo.calrizo.network.models;

public class SearchNodesRequest {
    private final String queryBy;
    private final String sortBy;
    private final String sortDirection;
    private final Integer pageNumber;
    private final Integer pageSize;

    public SearchNodesRequest(String queryBy, String sortBy, String sortDirection, Integer pageNumber, Integer pageSize) {
        this.queryBy = queryBy;
        this.sortBy = sortBy;
        this.sortDirection = sortDirection;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public String getQueryBy() {
        return queryBy;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortDirection() {
        return sortDirection;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
