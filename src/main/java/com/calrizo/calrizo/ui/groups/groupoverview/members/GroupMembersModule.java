/*
 * Supplies the members presenter with the fragment's membersView and the group it shows.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.database.queries.GroupQueries;

public class GroupMembersModule {
    private final GroupMembersFragment fragment;

    GroupMembersModule(GroupMembersFragment fragment) {
        this.fragment = fragment;
    }

    public GroupMembersView provideView() {
        return fragment.membersView;
    }

    public GroupDb provideGroup() {
        int groupId = fragment.requireArguments().getInt(GroupMembersFragment.ARG_GROUP_ID);
        GroupDb group = GroupQueries.getGroup(groupId);
        // If the local store has no group for the id, a bare GroupDb carrying only the group and
        // module ids from the arguments is returned, so the caller never receives null.
        if (group == null) {
            group = new GroupDb();
            group.setId(groupId);
            group.setModuleId(fragment.requireArguments().getInt(GroupMembersFragment.ARG_MODULE_ID));
        }
        return group;
    }
}
