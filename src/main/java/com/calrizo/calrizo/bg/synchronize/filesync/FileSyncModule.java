package com.calrizo.calrizo.bg.synchronize.filesync;

/**
 * Module of FileSyncComponent; it adds no bindings yet.
 */
public class FileSyncModule {
}
