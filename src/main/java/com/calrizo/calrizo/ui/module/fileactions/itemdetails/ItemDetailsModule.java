package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

/**
 * Declares a class with no members beyond its default constructor.
 */
public class ItemDetailsModule {
}
