package com.calrizo.calrizo.ui.module.fileactions.importfile;

/**
 * Declares a class with no members beyond its default constructor.
 */
public class ImportFileModule {
}
