package com.calrizo.calrizo.ui.module.fileactions.importfile.destination;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ImportDestinationComponent {
}
