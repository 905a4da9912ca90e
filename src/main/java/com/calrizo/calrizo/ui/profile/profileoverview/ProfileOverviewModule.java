package com.calrizo.calrizo.ui.profile.profileoverview;

/**
 * Module of ProfileOverviewComponent; it adds no bindings yet.
 */
public class ProfileOverviewModule {
}
