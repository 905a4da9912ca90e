package com.calrizo.calrizo.bg.fileactions.copy;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface CopyFileComponent {
}
