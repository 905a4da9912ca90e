package com.calrizo.calrizo.ui.module.info;

/**
 * Module of ModuleInfoComponent; it adds no bindings yet.
 */
public class ModuleInfoModule {
}
