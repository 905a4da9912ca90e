package com.calrizo.calrizo.bg.synchronize.autosync;

/**
 * Module of AutoSyncComponent; it adds no bindings yet.
 */
public class AutoSyncModule {
}
