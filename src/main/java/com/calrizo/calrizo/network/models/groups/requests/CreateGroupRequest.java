package com.calrizo.calrizo.network.models.groups.requests;

/** The name of a group to create. */
public class CreateGroupRequest {
    private final String name;

    public CreateGroupRequest(String name) {
        this.name = name;
    }
}
