package com.calrizo.calrizo.bg.synchronize.filebadgesync;

/**
 * Module of FileBadgeSyncComponent; it adds no bindings yet.
 */
public class FileBadgeSyncModule {
}
