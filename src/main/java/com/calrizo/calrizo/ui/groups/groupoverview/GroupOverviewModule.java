package com.calrizo.calrizo.ui.groups.groupoverview;

public class GroupOverviewModule {
}
