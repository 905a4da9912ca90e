package com.calrizo.calrizo.network.models.groups;

import com.calrizo.calrizo.network.models.UserResponse;

/**
 * One member entry of a group (groups-users).
 */
public class GroupModelWrapper {
    private Integer id;
    private UserResponse user;
    private boolean isAdmin;

    public Integer getId() {
        return id;
    }

    public UserResponse getUser() {
        return user;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
