package com.calrizo.calrizo.ui.module.tabs.files;

/**
 * Module of FilesTabComponent; it adds no bindings yet.
 */
public class FilesTabModule {
}
