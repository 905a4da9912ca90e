package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface VersionHistoryComponent {
}
