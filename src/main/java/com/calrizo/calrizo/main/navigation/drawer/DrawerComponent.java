package com.calrizo.calrizo.main.navigation.drawer;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface DrawerComponent {
}
