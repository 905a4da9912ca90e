package com.calrizo.calrizo.network.models;

public class ModuleResponse {
    private Integer id;
    private String name;
    private boolean certificateAdded;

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
}
