package com.calrizo.calrizo.ui.module;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ModuleComponent {
}
