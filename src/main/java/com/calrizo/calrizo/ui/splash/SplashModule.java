package com.calrizo.calrizo.ui.splash;

/**
 * Module of SplashComponent; it adds no bindings yet.
 */
public class SplashModule {
}
