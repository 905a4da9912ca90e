/*
 * An immutable set of parameters for a module list request: access token, course id and page
 * number. It is fixed at construction and read through getters.
 */
package com.calrizo.calrizo.network.models;

public class GetModulesRequest {
    private final String accessToken;
    private final int courseId;
    private final int page;

    public GetModulesRequest(String accessToken, int courseId, int page) {
        this.accessToken = accessToken;
        this.courseId = courseId;
        this.page = page;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getPage() {
        return page;
    }
}
