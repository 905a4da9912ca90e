package com.calrizo.calrizo.ui.groups.groupoverview.members;

public interface GroupMembersComponent {
}
