package com.calrizo.calrizo.bg.fileactions.delete;

/**
 * Module of DeleteFileComponent; it adds no bindings yet.
 */
public class DeleteFileModule {
}
