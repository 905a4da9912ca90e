/*
 * A module as the API returns it, carrying its list fields and, further down, the details of its
 * overview. Reference fields are null when absent, while the primitive flags and ids fall back to
 * false and 0. certificateAdded is the only field the app can change after reading.
 */
package com.calrizo.calrizo.network.models;

import java.util.List;

public class ModuleResponse {
    private Integer id;
    private String name;
    private boolean certificateAdded;
    private boolean sectionCompletion;
    private List<String> tags;
    private String type;
    // The details the overview shows (modules/{id}).
    private String status;
    private String startDate;
    private String endDate;
    private String duration;
    private String expectedDuration;
    private String description;
    /**
     * Defaults to false, so a response that leaves this out is treated as not e-learning.
     */
    private boolean isELearning;
    /**
     * Stays 0 when never set.
     */
    private int courseImportJobId;
    private List<UserResponse> responsibles;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSectionCompletion() {
        return sectionCompletion;
    }

    public boolean isCertificateAdded() {
        return certificateAdded;
    }

    /**
     * The only setter, which lets a caller record a new certificate on an already loaded module.
     */
    public void setCertificateAdded(boolean certificateAdded) {
        this.certificateAdded = certificateAdded;
    }

    /** The app opens "course" modules itself; other types open in the portal. */
    public boolean isSupportedModuleType() {
        // Comparing against the constant first makes a null type return false instead of throwing.
        return "course".equals(type);
    }

    public List<String> getTags() {
        return tags;
    }

    public String getStatus() {
        return status;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpectedDuration() {
        return expectedDuration;
    }

    public String getDescription() {
        return description;
    }

    public boolean isELearning() {
        return isELearning;
    }

    public int getCourseImportJobId() {
        return courseImportJobId;
    }

    public List<UserResponse> getResponsibles() {
        return responsibles;
    }
}
