package com.calrizo.calrizo.main.home;

/**
 * Module of HomeComponent; it adds no bindings yet.
 */
public class HomeModule {
}
