/*
 * Groups two listener interfaces in a class that cannot be instantiated. ActionListener maps
 * FileListAdapter's item callbacks to the host's named actions: each on-prefixed default calls the
 * matching abstract method, so an implementer writes only the nine abstract ones. The share,
 * folder, title and sync callbacks default to doing nothing. StateListener adds nothing to the
 * adapter's selection listener and only gives it a name here.
 */
package com.calrizo.calrizo.ui.module.documents.list;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListAdapter;

/** The listeners of a file's options. The file list's row actions reach the host's members here. */
public final class FileOptionsSheet {
    /**
     * Private so the class serves only as a namespace for the two interfaces.
     */
    private FileOptionsSheet() {
    }

    public interface ActionListener extends FileListAdapter.OnItemActionListener {
        void renameFile(FileModel model);

        void moveFile(FileModel model);

        void copyFile(FileModel model);

        void downloadFile(FileModel model);

        void deleteFile(FileModel model);

        void showItemDetails(FileModel model);

        void showVersionHistory(FileModel model);

        void onFileUpdated(FileModel model);

        void onContentChanged();

        /**
         * Overriding one of these defaults cuts that row action off from its named method; for
         * instance, overriding onDeleteFile stops row deletes from reaching deleteFile.
         */
        default void onDownloadFile(FileModel file) { downloadFile(file); }

        default void onDeleteFile(FileModel file) { deleteFile(file); }

        default void onCopyFile(FileModel file) { copyFile(file); }

        default void onMoveFile(FileModel file) { moveFile(file); }

        default void onShowDetails(FileModel file) { showItemDetails(file); }

        default void onVersionHistory(FileModel file) { showVersionHistory(file); }

        default void onFileChanged(FileModel file) { onFileUpdated(file); }

        default void onFilesChanged() { onContentChanged(); }

        // Sharing goes through the selection; folders and sync through the page.
        default void onShareFile(FileModel file) { }

        default void onFolderOpened(FileModel folder) { }

        default void onFolderClosed(FileModel folder) { }

        default void onTitleRefreshRequested() { }

        /**
         * Both sync callbacks are ignored unless an implementer overrides them.
         */
        default void showSyncProgress(boolean isSyncing) { }

        default void updateSyncIcon(int color) { }
    }

    /** Told when the selection changes. */
    public interface StateListener extends FileListAdapter.OnSelectionListener {
    }
}
