package com.calrizo.calrizo.network.models.groups.requests.addmember;

import java.util.List;

/** The group and the users to add to it. */
public class AddMemberRequest {
    private final SimpleIdMemberRequest group;
    private final List<SimpleIdMemberRequest> users;

    public AddMemberRequest(SimpleIdMemberRequest group, List<SimpleIdMemberRequest> users) {
        this.group = group;
        this.users = users;
    }
}
