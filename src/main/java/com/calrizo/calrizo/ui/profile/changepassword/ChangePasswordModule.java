package com.calrizo.calrizo.ui.profile.changepassword;

/**
 * Module of ChangePasswordComponent; it adds no bindings yet.
 */
public class ChangePasswordModule {
}
