package com.calrizo.calrizo.ui.profile;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ProfileComponent {
}
