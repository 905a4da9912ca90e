package com.calrizo.calrizo.ui.profile.settings;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ProfileSettingsComponent {
}
