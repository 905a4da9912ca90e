package com.calrizo.calrizo.ui.community.filter;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface CommunityFilterComponent {
}
