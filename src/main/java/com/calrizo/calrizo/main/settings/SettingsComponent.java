/*
 * An empty interface that declares nothing callable.
 */
package com.calrizo.calrizo.main.settings;

public interface SettingsComponent {
}
