package com.calrizo.calrizo.ui.module;

/**
 * Module of ModuleComponent; it adds no bindings yet.
 */
public class ModuleModule {
}
