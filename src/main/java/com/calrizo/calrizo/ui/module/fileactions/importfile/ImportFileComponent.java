package com.calrizo.calrizo.ui.module.fileactions.importfile;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ImportFileComponent {
}
