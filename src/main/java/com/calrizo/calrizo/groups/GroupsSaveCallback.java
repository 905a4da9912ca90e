/*
 * Stores each GroupsModelResponse through store.cacheGroups and returns it unchanged, so it serves
 * as an RxJava mapping step.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.reactivex.functions.Function;

public final class GroupsSaveCallback implements Function {
    public final GroupCacheStore store;

    public GroupsSaveCallback(GroupCacheStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        // A value of any other type throws ClassCastException at this cast.
        GroupsModelResponse response = (GroupsModelResponse) value;
        this.store.cacheGroups(response);
        return response;
    }
}
