/*
 * An empty interface with no declared methods.
 */
package com.calrizo.calrizo.main.navigation.drawer;

public interface DrawerComponent {
}
