package com.calrizo.calrizo.bg.fileactions.rename;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface RenameFileComponent {
}
