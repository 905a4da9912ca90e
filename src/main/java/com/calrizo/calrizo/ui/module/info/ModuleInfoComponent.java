package com.calrizo.calrizo.ui.module.info;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ModuleInfoComponent {
}
