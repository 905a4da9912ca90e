package com.calrizo.calrizo.ui.officeview.viewer;

/**
 * Module of OfficeViewComponent; it adds no bindings yet.
 */
public class OfficeViewModule {
}
