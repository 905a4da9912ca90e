package com.calrizo.calrizo.ui.groups.groupoverview.members;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface GroupMembersComponent {
}
