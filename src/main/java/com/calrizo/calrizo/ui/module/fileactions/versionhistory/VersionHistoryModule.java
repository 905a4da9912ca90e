package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

/**
 * Module of VersionHistoryComponent; it adds no bindings yet.
 */
public class VersionHistoryModule {
}
