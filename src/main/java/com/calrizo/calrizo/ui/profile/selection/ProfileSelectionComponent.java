package com.calrizo.calrizo.ui.profile.selection;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ProfileSelectionComponent {
}
