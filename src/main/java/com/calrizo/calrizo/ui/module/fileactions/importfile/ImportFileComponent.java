/*
 * Declares the single injection point for ImportFileActivity.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

/** Child component of AppComponent: gives the screen its services. */
public interface ImportFileComponent {
    void inject(ImportFileActivity activity);
}
