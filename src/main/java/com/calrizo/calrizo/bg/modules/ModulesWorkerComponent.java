package com.calrizo.calrizo.bg.modules;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ModulesWorkerComponent {
}
