package com.calrizo.calrizo.network.models.groups.requests.addmember;

/** An entity named by its id alone. */
public class SimpleIdMemberRequest {
    private final int id;

    public SimpleIdMemberRequest(int id) {
        this.id = id;
    }
}
