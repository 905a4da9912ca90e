package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

/**
 * Module of ItemDetailsComponent; it adds no bindings yet.
 */
public class ItemDetailsModule {
}
