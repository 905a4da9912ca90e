/*
 * A class with no fields or methods beyond its default constructor.
 */
package com.calrizo.calrizo.ui.profile;

public class ProfileModule {
}
