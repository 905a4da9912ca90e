package com.calrizo.calrizo.ui.community.filter.options;

/**
 * Module of FilterOptionsComponent; it adds no bindings yet.
 */
public class FilterOptionsModule {
}
