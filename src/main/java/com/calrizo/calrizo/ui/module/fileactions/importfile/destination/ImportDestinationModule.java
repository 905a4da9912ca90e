package com.calrizo.calrizo.ui.module.fileactions.importfile.destination;

/**
 * Declares a class with no members beyond its default constructor.
 */
public class ImportDestinationModule {
}
