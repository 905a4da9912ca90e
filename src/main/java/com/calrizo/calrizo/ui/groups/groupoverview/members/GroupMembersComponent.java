/*
 * Injection entry point that fills in a GroupMembersFragment's dependencies.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

public interface GroupMembersComponent {
    void inject(GroupMembersFragment fragment);
}
