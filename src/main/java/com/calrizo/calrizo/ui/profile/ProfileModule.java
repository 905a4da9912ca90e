package com.calrizo.calrizo.ui.profile;

/**
 * Module of ProfileComponent; it adds no bindings yet.
 */
public class ProfileModule {
}
