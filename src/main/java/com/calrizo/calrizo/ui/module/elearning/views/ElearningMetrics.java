/*
 * Immutable value that pairs a course import job id with a completion status and a score, either
 * of which may be null.
 */
package com.calrizo.calrizo.ui.module.elearning.views;

/** The participant's progress in an e-learning course; no status until the metrics arrive. */
public class ElearningMetrics {
    private final int courseImportJobId;
    private final String completionStatus;
    private final Integer score;

    /**
     * Used before metrics are known: status and score are both null, which MetricsView shows as
     * not started.
     */
    public ElearningMetrics(int courseImportJobId) {
        this(courseImportJobId, null, null);
    }

    /**
     * The score may be null even when a status is set; MetricsView then prints "-" for it.
     */
    public ElearningMetrics(int courseImportJobId, String completionStatus, Integer score) {
        this.courseImportJobId = courseImportJobId;
        this.completionStatus = completionStatus;
        this.score = score;
    }

    public int getCourseImportJobId() {
        return courseImportJobId;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public Integer getScore() {
        return score;
    }
}
