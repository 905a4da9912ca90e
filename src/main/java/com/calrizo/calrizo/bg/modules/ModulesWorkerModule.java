package com.calrizo.calrizo.bg.modules;

/**
 * Module of ModulesWorkerComponent; it adds no bindings yet.
 */
public class ModulesWorkerModule {
}
