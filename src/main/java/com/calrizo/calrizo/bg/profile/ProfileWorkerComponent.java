package com.calrizo.calrizo.bg.profile;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ProfileWorkerComponent {
}
