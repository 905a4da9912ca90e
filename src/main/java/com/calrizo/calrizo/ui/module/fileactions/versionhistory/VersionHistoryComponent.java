package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

/**
 * Declares an interface with no members, adding no contract of its own.
 */
public interface VersionHistoryComponent {
}
