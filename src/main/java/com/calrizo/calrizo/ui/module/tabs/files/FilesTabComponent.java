/*
 * Declares a single method that takes the FileListFragment to be given its services.
 */
package com.calrizo.calrizo.ui.module.tabs.files;

import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;

/** Child component of AppComponent: gives the file list its services. */
public interface FilesTabComponent {
    void inject(FileListFragment fragment);
}
