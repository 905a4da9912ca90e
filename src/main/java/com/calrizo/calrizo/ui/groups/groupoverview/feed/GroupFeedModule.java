package com.calrizo.calrizo.ui.groups.groupoverview.feed;

public class GroupFeedModule {
}
