package com.calrizo.calrizo.bg.fileactions.rename;

/**
 * Module of RenameFileComponent; it adds no bindings yet.
 */
public class RenameFileModule {
}
