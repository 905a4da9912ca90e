package com.calrizo.calrizo.ui.groups.groupoverview.members;

/**
 * Module of GroupMembersComponent; it adds no bindings yet.
 */
public class GroupMembersModule {
}
