package com.calrizo.calrizo.ui.module.filepreview;

/**
 * Module of FilePreviewComponent; it adds no bindings yet.
 */
public class FilePreviewModule {
}
