package com.calrizo.calrizo.ui.resetpassword;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ResetPasswordComponent {
}
