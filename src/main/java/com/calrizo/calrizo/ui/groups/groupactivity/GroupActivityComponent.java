package com.calrizo.calrizo.ui.groups.groupactivity;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface GroupActivityComponent {
}
