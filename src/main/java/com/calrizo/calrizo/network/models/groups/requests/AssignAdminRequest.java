package com.calrizo.calrizo.network.models.groups.requests;

/** The admin flag to set on a group member. */
public class AssignAdminRequest {
    private final boolean isAdmin;

    public AssignAdminRequest(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
}
