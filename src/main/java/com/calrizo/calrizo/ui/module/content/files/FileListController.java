/*
 * Operations the module screen calls on the file list: checking and leaving selection mode,
 * selecting or clearing every row, actions on a single file, bulk actions on the current
 * selection, and notices that search has opened or closed.
 */
package com.calrizo.calrizo.ui.module.content.files;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.List;

/** The file list as the module screen drives it: selection and the actions on selected files. */
public interface FileListController {
    boolean isSelectionMode();

    void exitSelectionMode();

    void setAllSelected(boolean selected);

    FileModel getSelectedFile();

    List<FileModel> getSelectedFiles();

    void renameFile(FileModel file);

    void downloadFile(FileModel file);

    void deleteFile(FileModel file);

    void deleteSelected();

    void downloadSelected();

    void copySelected();

    void moveSelected();

    void shareSelected();

    void unblockSelected();

    void onSearchExpanded();

    void onSearchCollapsed();
}
