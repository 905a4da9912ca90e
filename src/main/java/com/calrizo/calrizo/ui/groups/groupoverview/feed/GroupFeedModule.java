package com.calrizo.calrizo.ui.groups.groupoverview.feed;

/**
 * Module of GroupFeedComponent; it adds no bindings yet.
 */
public class GroupFeedModule {
}
