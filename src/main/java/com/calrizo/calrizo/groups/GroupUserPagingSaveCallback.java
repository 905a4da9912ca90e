/*
 * Caches each GroupUserPagingWrapper that passes through an RxJava map step and returns the same
 * object, so the stream's value is unchanged.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;

import io.reactivex.functions.Function;

public final class GroupUserPagingSaveCallback implements Function {
    public final GroupCacheStore store;

    public GroupUserPagingSaveCallback(GroupCacheStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        // The raw Function takes Object, so another type fails here with ClassCastException.
        GroupUserPagingWrapper wrapper = (GroupUserPagingWrapper) value;
        this.store.cacheGroupUsers(wrapper);
        return wrapper;
    }
}
