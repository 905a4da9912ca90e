package com.calrizo.calrizo.ui.module.documents.list;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListAdapter;

/**
 * The listeners of a file's options: the file list's row actions reach the host's members here.
 */
public final class FileOptionsSheet {
    private FileOptionsSheet() {
    }

    public interface ActionListener extends FileListAdapter.OnItemActionListener {
        void renameFile(FileModel model);

        void moveFile(FileModel model);

        void copyFile(FileModel model);

        void downloadFile(FileModel model);

        void showItemDetails(FileModel model);

        void showVersionHistory(FileModel model);

        void onFileUpdated(FileModel model);

        void onContentChanged();

        @Override
        default void onDownloadFile(FileModel file) {
            downloadFile(file);
        }

        @Override
        default void onCopyFile(FileModel file) {
            copyFile(file);
        }

        @Override
        default void onMoveFile(FileModel file) {
            moveFile(file);
        }

        @Override
        default void onShowDetails(FileModel file) {
            showItemDetails(file);
        }

        @Override
        default void onVersionHistory(FileModel file) {
            showVersionHistory(file);
        }

        @Override
        default void onFileChanged(FileModel file) {
            onFileUpdated(file);
        }

        @Override
        default void onFilesChanged() {
            onContentChanged();
        }

        @Override
        default void onDeleteFile(FileModel file) {
        }

        @Override
        default void onShareFile(FileModel file) {
        }

        @Override
        default void onFolderOpened(FileModel folder) {
        }

        @Override
        default void onFolderClosed(FileModel folder) {
        }

        @Override
        default void onTitleRefreshRequested() {
        }

        @Override
        default void showSyncProgress(boolean isSyncing) {
        }

        @Override
        default void updateSyncIcon(int color) {
        }
    }

    /** Told when the selection changes (the file list's OnSelectionListener). */
    public interface StateListener extends FileListAdapter.OnSelectionListener {
    }
}
