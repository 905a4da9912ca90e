/*
 * A wrapper around one grading scheme, which is null when absent.
 */
package com.calrizo.calrizo.network.models.gradebook;

public class GradingSchemeWrapperResponse {
    private GradingSchemeResponse gradingScheme;

    public GradingSchemeResponse getGradingSchemeResponse() {
        return gradingScheme;
    }
}
