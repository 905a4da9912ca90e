package com.calrizo.calrizo.ui.config;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ConfigComponent {
}
