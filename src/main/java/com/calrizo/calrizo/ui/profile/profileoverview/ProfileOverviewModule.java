/*
 * A class with no fields or methods beyond its default constructor.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

public class ProfileOverviewModule {
}
