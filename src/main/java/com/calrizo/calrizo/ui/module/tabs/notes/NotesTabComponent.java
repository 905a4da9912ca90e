package com.calrizo.calrizo.ui.module.tabs.notes;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface NotesTabComponent {
}
