package com.calrizo.calrizo.bg.language;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface LanguageWorkerComponent {
}
