package com.calrizo.calrizo.main.settings;

/**
 * Module of SettingsComponent; it adds no bindings yet.
 */
public class SettingsModule {
}
