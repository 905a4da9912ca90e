package com.calrizo.calrizo.network.models.groups.requests.addmember;

import com.calrizo.calrizo.network.models.UserResponse;

import java.util.List;

/** One page of users. */
public class UserWrapper {
    private List<UserResponse> users;
    private int pageCount;

    public List<UserResponse> getUsers() {
        return users;
    }

    public int getPageCount() {
        return pageCount;
    }
}
