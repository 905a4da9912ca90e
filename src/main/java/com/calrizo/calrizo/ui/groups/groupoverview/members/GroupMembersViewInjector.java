package com.calrizo.calrizo.ui.groups.groupoverview.members;

/**
 * Sets the presenter field directly, so that field cannot be private.
 */
public final class GroupMembersViewInjector {
    public static void injectPresenter(final GroupMembersFragment fragment, final GroupMembersContract presenter) {
        fragment.presenter = presenter;
    }
}
