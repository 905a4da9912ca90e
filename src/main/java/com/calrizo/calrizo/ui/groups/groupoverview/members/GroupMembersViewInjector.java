/*
 * Static helpers set the fragment's package-visible presenter and repository fields, so injection
 * can fill them without setters.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import com.calrizo.calrizo.groupmembers.GroupMemberRepository;

public final class GroupMembersViewInjector {
    public static void injectPresenter(final GroupMembersFragment fragment, final GroupMembersContract presenter) {
        fragment.presenter = presenter;
    }

    /** The repository the add-members screen shares with the presenter. */
    public static void injectRepository(final GroupMembersFragment fragment, final GroupMemberRepository repository) {
        fragment.repository = repository;
    }
}
