package com.calrizo.calrizo.ui.module.filepreview.office;

/**
 * Module of OfficePreviewComponent; it adds no bindings yet.
 */
public class OfficePreviewModule {
}
