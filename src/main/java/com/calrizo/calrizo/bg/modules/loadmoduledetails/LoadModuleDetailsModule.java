package com.calrizo.calrizo.bg.modules.loadmoduledetails;

/**
 * Module of LoadModuleDetailsComponent; it adds no bindings yet.
 */
public class LoadModuleDetailsModule {
}
