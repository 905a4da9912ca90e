package com.calrizo.calrizo.ui.groups.groupoverview;

/**
 * Module of GroupOverviewComponent; it adds no bindings yet.
 */
public class GroupOverviewModule {
}
