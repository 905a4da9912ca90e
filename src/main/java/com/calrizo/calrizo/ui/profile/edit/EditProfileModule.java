package com.calrizo.calrizo.ui.profile.edit;

/**
 * Module of EditProfileComponent; it adds no bindings yet.
 */
public class EditProfileModule {
}
