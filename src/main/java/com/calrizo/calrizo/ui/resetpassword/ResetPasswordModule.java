package com.calrizo.calrizo.ui.resetpassword;

/**
 * Module of ResetPasswordComponent; it adds no bindings yet.
 */
public class ResetPasswordModule {
}
