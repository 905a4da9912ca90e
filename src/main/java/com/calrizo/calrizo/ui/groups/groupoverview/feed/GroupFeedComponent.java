package com.calrizo.calrizo.ui.groups.groupoverview.feed;

public interface GroupFeedComponent {
}
