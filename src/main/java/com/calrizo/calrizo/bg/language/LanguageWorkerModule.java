package com.calrizo.calrizo.bg.language;

/**
 * Module of LanguageWorkerComponent; it adds no bindings yet.
 */
public class LanguageWorkerModule {
}
