package com.calrizo.calrizo.ui.groups.groupoverview.members;

public class GroupMembersModule {
}
