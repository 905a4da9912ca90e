package com.calrizo.calrizo.main.settings;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface SettingsComponent {
}
