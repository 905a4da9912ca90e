package com.calrizo.calrizo.bg.fileactions.copy;

/**
 * Module of CopyFileComponent; it adds no bindings yet.
 */
public class CopyFileModule {
}
