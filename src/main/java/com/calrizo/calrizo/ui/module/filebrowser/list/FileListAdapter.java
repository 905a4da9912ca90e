/*
 * Backs the file list with FileModel rows and keeps the selection as a set of node ids. Edit mode,
 * the selected files and the all-selected flag are all derived from that set. Every selection
 * change rebinds all rows and reports to the hosting activity when it implements
 * OnSelectionListener. Row taps go back to FileListFragment.open, while the row menu calls
 * straight into the activity's OnItemActionListener.
 */
package com.calrizo.calrizo.ui.module.filebrowser.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.h.base.ListAdapter;
import com.calrizo.digicomp.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A folder's nodes. A tap opens the node; a long tap starts edit mode, where taps select. Edit
 * mode lasts while anything is selected. Each row's menu offers the file actions.
 */
public class FileListAdapter extends ListAdapter<FileModel> {

    /**
     * Implemented by the host activity. files come in list order, shouldHideDeleteOption is always
     * false from this adapter, and allSelected is true only for a non-empty list with every row
     * selected.
     */
    public interface OnSelectionListener {
        void onSelectionChanged(List<FileModel> files, boolean shouldHideDeleteOption, boolean allSelected);
    }

    /**
     * The host activity's callbacks; this adapter calls only the menu ones, and FileListFragment
     * calls several of the others.
     */
    public interface OnItemActionListener {
        void onFolderOpened(FileModel folder);

        void onFolderClosed(FileModel folder);

        void openFile(FileModel file);

        void onDownloadFile(FileModel file);

        void onDeleteFile(FileModel file);

        void onShareFile(FileModel file);

        void onCopyFile(FileModel file);

        void onMoveFile(FileModel file);

        void onShowDetails(FileModel file);

        void onVersionHistory(FileModel file);

        void onFileChanged(FileModel file);

        void onFilesChanged();

        void onTitleRefreshRequested();

        void showSyncProgress(boolean isSyncing);

        void updateSyncIcon(int color);
    }

    /**
     * Node ids rather than models, so the selection survives rebinding; only setFiles, toggle and
     * selectAll change it.
     */
    private final Set<Integer> selectedIds = new LinkedHashSet<>();
    /**
     * Used to open rows and to reach the host activity.
     */
    private final FileListFragment fragment;

    /**
     * Starts empty; setFiles fills it.
     */
    FileListAdapter(FileListFragment fragment) {
        super(new ArrayList<>());
        this.fragment = fragment;
    }

    /**
     * Edit mode has no flag of its own: it is on exactly while the selection is non-empty, so
     * deselecting the last row ends it.
     */
    public boolean isInEditMode() {
        return !selectedIds.isEmpty();
    }

    /**
     * Returns selected rows in list order, not in the order they were picked.
     */
    public List<FileModel> getSelectedFiles() {
        List<FileModel> selected = new ArrayList<>();
        for (FileModel file : getItems()) {
            if (selectedIds.contains(file.getId())) {
                selected.add(file);
            }
        }
        return selected;
    }

    /**
     * Clearing first means a new folder or a refresh always leaves edit mode.
     */
    public void setFiles(List<FileModel> files) {
        selectedIds.clear();
        replaceItems(files);
        selectionChanged();
    }

    public void toggle(FileModel file) {
        // remove returns false when the id was absent, so one call toggles: with {3}, toggling 3
        // gives {} and ends edit mode, while toggling 5 gives {3, 5}.
        if (!selectedIds.remove(file.getId())) {
            selectedIds.add(file.getId());
        }
        selectionChanged();
    }

    public void selectAll(boolean selected) {
        selectedIds.clear();
        // false clears the set, which is how exitEditMode works; true selects every row in the
        // list.
        for (FileModel file : selected ? getItems() : new ArrayList<FileModel>()) {
            selectedIds.add(file.getId());
        }
        selectionChanged();
    }

    private void selectionChanged() {
        // All rows rebind because the check box visibility of every row depends on edit mode.
        notifyDataSetChanged();
        // When the fragment is detached getActivity is null and nothing is reported; the count
        // guard stops an empty list from reporting all selected, as 0 equals 0.
        if (fragment.getActivity() instanceof OnSelectionListener) {
            ((OnSelectionListener) fragment.getActivity()).onSelectionChanged(getSelectedFiles(), false,
                    getItemCount() > 0 && selectedIds.size() == getItemCount());
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    /**
     * Views are looked up once per holder; listeners are set on each bind because a holder is
     * reused for other files.
     */
    class Holder extends ItemViewHolder {
        private final CheckBox check;
        private final TextView name;
        private final View more;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.check);
            name = view.findViewById(R.id.name);
            more = view.findViewById(R.id.more);
        }

        @Override
        protected void bind(FileModel file, List<Object> payloads) {
            // Folders show a trailing slash, so "Docs" is listed as "Docs/".
            name.setText(file.isFolder() ? file.getName() + "/" : file.getName());
            check.setVisibility(isInEditMode() ? View.VISIBLE : View.GONE);
            check.setChecked(selectedIds.contains(file.getId()));
            // In edit mode a tap toggles the row; otherwise the fragment opens the folder or file.
            itemView.setOnClickListener(v -> {
                if (isInEditMode()) {
                    toggle(file);
                } else {
                    fragment.open(file);
                }
            });
            // A long tap toggles in either mode and returns true so the plain tap does not also
            // fire.
            itemView.setOnLongClickListener(v -> {
                toggle(file);
                return true;
            });
            // The menu is offered in edit mode too and acts on this row only.
            more.setOnClickListener(v -> showActions(v, file));
        }
    }

    private void showActions(View anchor, FileModel file) {
        // Without a host that implements the listener, the menu is not shown at all.
        if (!(fragment.getActivity() instanceof OnItemActionListener)) {
            return;
        }
        OnItemActionListener listener = (OnItemActionListener) fragment.getActivity();
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.inflate(R.menu.menu_file_item);
        menu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            // Any item id not matched in the chain goes to onVersionHistory.
            if (id == R.id.action_download) listener.onDownloadFile(file);
            else if (id == R.id.action_delete) listener.onDeleteFile(file);
            else if (id == R.id.action_copy) listener.onCopyFile(file);
            else if (id == R.id.action_move) listener.onMoveFile(file);
            else if (id == R.id.action_details) listener.onShowDetails(file);
            else listener.onVersionHistory(file);
            return true;
        });
        menu.show();
    }
}
