package com.calrizo.calrizo.ui.profile.settings;

/**
 * Module of ProfileSettingsComponent; it adds no bindings yet.
 */
public class ProfileSettingsModule {
}
