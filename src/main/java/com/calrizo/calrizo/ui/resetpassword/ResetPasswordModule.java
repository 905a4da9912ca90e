/*
 * A class with no fields or methods beyond its default constructor.
 */
package com.calrizo.calrizo.ui.resetpassword;

public class ResetPasswordModule {
}
