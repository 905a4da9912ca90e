/*
 * An empty class that has only the default constructor.
 */
package com.calrizo.calrizo.main.navigation.drawer;

public class DrawerModule {
}
