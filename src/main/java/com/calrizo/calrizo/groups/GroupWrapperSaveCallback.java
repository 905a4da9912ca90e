/*
 * Hands each GroupModelWrapper to store.cacheGroup inside an RxJava step, then returns that same
 * wrapper downstream.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;

import io.reactivex.functions.Function;

public final class GroupWrapperSaveCallback implements Function {
    public final GroupCacheStore store;

    public GroupWrapperSaveCallback(GroupCacheStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        // Any value that is not a GroupModelWrapper throws ClassCastException at this cast.
        GroupModelWrapper wrapper = (GroupModelWrapper) value;
        this.store.cacheGroup(wrapper);
        return wrapper;
    }
}
