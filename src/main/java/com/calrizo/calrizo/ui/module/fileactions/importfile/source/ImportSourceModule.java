package com.calrizo.calrizo.ui.module.fileactions.importfile.source;

/**
 * Module of ImportSourceComponent; it adds no bindings yet.
 */
public class ImportSourceModule {
}
