package com.calrizo.calrizo.bg.fileactions.delete;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface DeleteFileComponent {
}
