package com.calrizo.calrizo.main.home;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface HomeComponent {
}
