package com.calrizo.calrizo.bg.fileactions.upload;

/**
 * Module of UploadFileComponent; it adds no bindings yet.
 */
public class UploadFileModule {
}
