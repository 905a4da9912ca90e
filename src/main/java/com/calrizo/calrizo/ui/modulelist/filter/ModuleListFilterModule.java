package com.calrizo.calrizo.ui.modulelist.filter;

/**
 * Module of ModuleListFilterComponent; it adds no bindings yet.
 */
public class ModuleListFilterModule {
}
