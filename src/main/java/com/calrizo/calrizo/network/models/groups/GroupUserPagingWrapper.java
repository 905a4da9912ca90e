/*
 * One page of membership entries with the page count. GroupCacheStore.cacheGroupUsers stores every
 * entry in the list.
 */
package com.calrizo.calrizo.network.models.groups;

import java.util.List;

/** One page of a group's members (groups-users). */
public class GroupUserPagingWrapper {
    private List<GroupModelWrapper> groupsUsers;
    private int pageCount;

    public List<GroupModelWrapper> getGroupModelWrappers() {
        return groupsUsers;
    }

    public int getPageCount() {
        return pageCount;
    }
}
