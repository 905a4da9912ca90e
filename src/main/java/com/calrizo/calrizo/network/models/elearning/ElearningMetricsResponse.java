/*
 * E-learning progress with a completion status and a score. Both are null when absent.
 */
package com.calrizo.calrizo.network.models.elearning;

/** The signed-in participant's progress in an e-learning course. */
public class ElearningMetricsResponse {
    private String completionStatus;
    private Integer score;

    public String getCompletionStatus() {
        return completionStatus;
    }

    public Integer getScore() {
        return score;
    }
}
