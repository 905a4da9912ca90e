/*
 * Declares what GroupMembersFragment asks of its presenter: binding search, loading members,
 * admin, leave and remove actions on a member, and the two admin checks the row binding reads.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.h.base.BasePresenter;

/** What the members screen asks of its presenter. */
public interface GroupMembersContract extends BasePresenter {
    void bindSearch(SearchView searchView);

    void loadMembers();

    void setMemberAdmin(GroupUserDb member, boolean isAdmin);

    void leaveGroup(GroupUserDb member);

    void removeMember(GroupUserDb member);

    /**
     * The fragment calls this after attach and bindSearch and before loadMembers.
     */
    void subscribeToUpdates();

    GroupDb getGroup();

    boolean isSystemAdmin();

    boolean isGroupAdmin();
}
