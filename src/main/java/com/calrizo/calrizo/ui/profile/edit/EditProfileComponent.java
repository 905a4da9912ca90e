package com.calrizo.calrizo.ui.profile.edit;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface EditProfileComponent {
}
