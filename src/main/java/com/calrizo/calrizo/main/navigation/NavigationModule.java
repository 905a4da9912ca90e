/*
 * An empty class that has no fields and no methods.
 */
package com.calrizo.calrizo.main.navigation;

public class NavigationModule {
}
