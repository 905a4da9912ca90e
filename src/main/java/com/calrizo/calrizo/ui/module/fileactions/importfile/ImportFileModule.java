package com.calrizo.calrizo.ui.module.fileactions.importfile;

/**
 * Module of ImportFileComponent; it adds no bindings yet.
 */
public class ImportFileModule {
}
