/*
 * Six callbacks: open a file, a folder or a model's parent folder, react to a tap or long tap on a
 * file, and switch full screen on or off.
 */
package com.calrizo.calrizo.ui.module.viewer;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/** Opens files and folders for a file viewer, and switches full screen. */
public interface ViewerListener {
    void openFile(FileModel model);

    void openFolder(FileModel model);

    void openParentFolder(FileModel model);

    void onFileClicked(FileModel model);

    void onFileLongClicked(FileModel model);

    void setFullScreen(boolean isFullScreen);
}
