package com.calrizo.calrizo.ui.splash;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface SplashComponent {
}
