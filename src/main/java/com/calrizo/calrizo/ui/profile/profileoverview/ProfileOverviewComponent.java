package com.calrizo.calrizo.ui.profile.profileoverview;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ProfileOverviewComponent {
}
