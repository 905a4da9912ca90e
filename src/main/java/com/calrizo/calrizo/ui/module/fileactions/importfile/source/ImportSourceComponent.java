package com.calrizo.calrizo.ui.module.fileactions.importfile.source;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ImportSourceComponent {
}
