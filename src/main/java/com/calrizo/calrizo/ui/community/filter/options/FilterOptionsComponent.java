package com.calrizo.calrizo.ui.community.filter.options;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface FilterOptionsComponent {
}
