package com.calrizo.calrizo.network.models;

public class ModuleResponse {
    private Integer id;
    private String name;
    private boolean certificateAdded;
    private String type;
    private java.util.List<String> tags;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCertificateAdded() {
        return certificateAdded;
    }

    public void setCertificateAdded(boolean certificateAdded) {
        this.certificateAdded = certificateAdded;
    }

    /** The app opens "course" modules itself; other types open in the portal. */
    public boolean isSupportedModuleType() {
        return "course".equals(type);
    }

    public java.util.List<String> getTags() {
        return tags;
    }
}
