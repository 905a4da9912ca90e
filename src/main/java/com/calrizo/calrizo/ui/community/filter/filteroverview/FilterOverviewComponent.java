package com.calrizo.calrizo.ui.community.filter.filteroverview;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface FilterOverviewComponent {
}
