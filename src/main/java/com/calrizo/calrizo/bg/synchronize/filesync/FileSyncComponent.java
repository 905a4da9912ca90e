package com.calrizo.calrizo.bg.synchronize.filesync;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface FileSyncComponent {
}
