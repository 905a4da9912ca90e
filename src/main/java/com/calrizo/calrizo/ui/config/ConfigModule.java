package com.calrizo.calrizo.ui.config;

/**
 * Module of ConfigComponent; it adds no bindings yet.
 */
public class ConfigModule {
}
