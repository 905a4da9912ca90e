/*
 * A response body holding a list of users and an int total. The total is 0 when never set.
 */
package com.calrizo.calrizo.network.models;

import java.util.List;

public class CommunityWrapperResponse {
    private List<UserResponse> users;
    private int total;

    public List<UserResponse> getUsers() {
        return users;
    }

    public int getTotal() {
        return total;
    }
}
