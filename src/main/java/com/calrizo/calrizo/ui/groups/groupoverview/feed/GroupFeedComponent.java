package com.calrizo.calrizo.ui.groups.groupoverview.feed;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface GroupFeedComponent {
}
