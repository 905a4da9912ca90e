package com.calrizo.calrizo.ui.profile.selection;

/**
 * Module of ProfileSelectionComponent; it adds no bindings yet.
 */
public class ProfileSelectionModule {
}
