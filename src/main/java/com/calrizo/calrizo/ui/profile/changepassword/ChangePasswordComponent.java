package com.calrizo.calrizo.ui.profile.changepassword;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ChangePasswordComponent {
}
