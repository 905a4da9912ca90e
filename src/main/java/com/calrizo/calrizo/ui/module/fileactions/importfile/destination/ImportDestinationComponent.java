package com.calrizo.calrizo.ui.module.fileactions.importfile.destination;

/**
 * Declares an interface with no members, adding no contract of its own.
 */
public interface ImportDestinationComponent {
}
