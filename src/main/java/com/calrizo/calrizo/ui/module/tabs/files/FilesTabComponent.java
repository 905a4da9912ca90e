package com.calrizo.calrizo.ui.module.tabs.files;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface FilesTabComponent {
}
