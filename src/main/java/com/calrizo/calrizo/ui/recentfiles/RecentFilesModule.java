package com.calrizo.calrizo.ui.recentfiles;

/**
 * Module of RecentFilesComponent; it adds no bindings yet.
 */
public class RecentFilesModule {
}
