package com.calrizo.calrizo.main.navigation;

/**
 * Module of NavigationComponent; it adds no bindings yet.
 */
public class NavigationModule {
}
