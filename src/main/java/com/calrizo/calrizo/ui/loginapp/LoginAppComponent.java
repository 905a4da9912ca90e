/*
 * Injects a LoginWebFragment's members; AppComponent returns it for a LoginAppModule.
 */
package com.calrizo.calrizo.ui.loginapp;

public interface LoginAppComponent {
    void inject(LoginWebFragment fragment);
}
