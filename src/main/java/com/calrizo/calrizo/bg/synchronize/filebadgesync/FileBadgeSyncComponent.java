package com.calrizo.calrizo.bg.synchronize.filebadgesync;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface FileBadgeSyncComponent {
}
