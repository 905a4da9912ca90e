package com.calrizo.calrizo.bg.synchronize.autosync;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface AutoSyncComponent {
}
