/*
 * Sends each GroupsModelResponse to store.cacheGroupsPage before returning it unchanged, so the
 * caching runs inside an RxJava step.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.reactivex.functions.Function;

public final class GroupsPageSaveCallback implements Function {
    public final GroupCacheStore store;

    public GroupsPageSaveCallback(GroupCacheStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        // Any value other than a GroupsModelResponse throws ClassCastException at this cast.
        GroupsModelResponse response = (GroupsModelResponse) value;
        this.store.cacheGroupsPage(response);
        return response;
    }
}
