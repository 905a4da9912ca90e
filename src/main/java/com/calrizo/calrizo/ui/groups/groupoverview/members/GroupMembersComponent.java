package com.calrizo.calrizo.ui.groups.groupoverview.members;

/**
 * Child component of AppComponent: gives the members screen its presenter and repository.
 */
public interface GroupMembersComponent {
    void inject(GroupMembersFragment fragment);
}
