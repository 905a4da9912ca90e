package com.calrizo.calrizo.network.models.groups.requests;

/** The group fields to change; null fields are left out. */
public class PatchGroupRequest {
    private final String name;
    private final Integer privacy;
    private final Boolean isFavourite;

    public PatchGroupRequest(String name, Integer privacy, Boolean isFavourite) {
        this.name = name;
        this.privacy = privacy;
        this.isFavourite = isFavourite;
    }
}
