/*
 * Passes each GroupsModelResponse to store.cacheGroupsList and emits the same response, for use as
 * an RxJava mapping step.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.reactivex.functions.Function;

public final class GroupsListSaveCallback implements Function {
    public final GroupCacheStore store;

    public GroupsListSaveCallback(GroupCacheStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        // The raw Function signature accepts Object, so a wrong type fails with ClassCastException
        // here.
        GroupsModelResponse response = (GroupsModelResponse) value;
        this.store.cacheGroupsList(response);
        return response;
    }
}
