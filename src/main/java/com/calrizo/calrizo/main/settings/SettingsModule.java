/*
 * An empty class with no fields, methods or constructors.
 */
package com.calrizo.calrizo.main.settings;

public class SettingsModule {
}
