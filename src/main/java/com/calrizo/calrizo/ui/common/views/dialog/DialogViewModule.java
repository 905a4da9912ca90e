package com.calrizo.calrizo.ui.common.views.dialog;

/**
 * Module of DialogViewComponent; it adds no bindings yet.
 */
public class DialogViewModule {
}
