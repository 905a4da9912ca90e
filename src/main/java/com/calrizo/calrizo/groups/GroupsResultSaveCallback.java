/*
 * Gives each GroupsModelResponse to store.cacheGroupsResult, then returns that same response so
 * the RxJava stream continues unchanged.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.reactivex.functions.Function;

public final class GroupsResultSaveCallback implements Function {
    public final GroupCacheStore store;

    public GroupsResultSaveCallback(GroupCacheStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        // Because the raw Function takes Object, another type fails here with ClassCastException.
        GroupsModelResponse response = (GroupsModelResponse) value;
        this.store.cacheGroupsResult(response);
        return response;
    }
}
