package com.calrizo.calrizo.ui.groups.groupoverview;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface GroupOverviewComponent {
}
