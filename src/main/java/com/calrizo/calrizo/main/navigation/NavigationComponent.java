package com.calrizo.calrizo.main.navigation;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface NavigationComponent {
}
