package com.calrizo.calrizo.main.navigation.drawer;

/**
 * Module of DrawerComponent; it adds no bindings yet.
 */
public class DrawerModule {
}
