/*
 * One group membership entry: the entry id, its user, the admin flag, and the group and module it
 * belongs to. GroupCacheStore turns each entry into a GroupUserDb and uses -1 as the group key
 * when group is null.
 */
package com.calrizo.calrizo.network.models.groups;

import com.calrizo.calrizo.network.models.UserResponse;

/** One member entry of a group (groups-users). */
public class GroupModelWrapper {
    private Integer id;
    private UserResponse user;
    private boolean isAdmin;
    private Integer group;
    /**
     * Starts at -1, so an entry whose response leaves out the module keeps -1 as its module id
     * when it is cached.
     */
    private int module = -1;

    public Integer getId() {
        return id;
    }

    public UserResponse getUser() {
        return user;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /** The member's group; null in a module's member list. */
    public Integer getGroup() {
        return group;
    }

    public int getModule() {
        return module;
    }
}
