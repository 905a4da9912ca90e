package com.calrizo.calrizo.ui.module.fileactions.importfile.destination;

/**
 * Module of ImportDestinationComponent; it adds no bindings yet.
 */
public class ImportDestinationModule {
}
