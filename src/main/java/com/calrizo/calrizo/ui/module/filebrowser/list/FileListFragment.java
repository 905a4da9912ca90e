/*
 * Lists the children of one server folder at a time, below a root node resolved once per fragment
 * instance and kept in rootId. Each fetch replaces that folder's stored children in Realm, so
 * later non-forced loads can be served from storage. Selection lives in FileListAdapter. Delete,
 * download and rename go through run(), which reports back to the host activity. Copy and move
 * hand the selection to ImportFileActivity.
 */
package com.calrizo.calrizo.ui.module.filebrowser.list;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.files.FileService;
import com.calrizo.calrizo.h.base.BaseFragment;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.ui.module.content.files.FileListController;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.tabs.files.FilesTabModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The nodes of a module's shared folder (or a group's root), one folder at a time. Fetched nodes
 * are stored as FileModel (the root itself is not, so its title stays the screen's default).
 * Opening a folder or resuming fetches; going back up shows the stored parent unless it has none.
 */
public class FileListFragment extends BaseFragment implements FileListController {
    /**
     * Tag under which hosts add this fragment and later look it up, as ImportFileActivity does.
     */
    public static final String TAG = "FileListFragment";
    private static final String ARG_ID = "arg_id";
    private static final String ARG_GROUP = "arg_group";
    private static final String ARG_FOLDER = "arg_folder";
    private static final String ARG_FOLDERS_ONLY = "arg_folders_only";

    /**
     * Holds loads and file actions so onDestroy can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FileService fileService;
    private CalriZoApi api;
    private UserSession session;
    private FileListAdapter adapter;
    /**
     * Set in onViewCreated and read by fetch on the I/O thread to build local paths.
     */
    private File filesDir;
    /**
     * Stays 0 until the first fetch resolves the root node; loadFiles treats 0 as nothing stored
     * yet.
     */
    private int rootId;
    /**
     * null while the root is shown; set by open, by a folderGuid argument, or by navigateUp.
     */
    private FileModel currentFolder;

    /** id is the module's, or the group's when group is set; folderGuid, when given, opens that folder. */
    public static FileListFragment newInstance(int id, boolean group, String folderGuid, boolean foldersOnly) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putBoolean(ARG_GROUP, group);
        args.putString(ARG_FOLDER, folderGuid);
        // foldersOnly is applied in show, so files are still fetched and stored, only not listed.
        args.putBoolean(ARG_FOLDERS_ONLY, foldersOnly);
        FileListFragment fragment = new FileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before the first load, because fetch and every file action read these
     * services.
     */
    public void setServices(FileService fileService, CalriZoApi api, UserSession session) {
        this.fileService = fileService;
        this.api = api;
        this.session = session;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injected through the files tab's component.
        appComponent.filesTabComponent(new FilesTabModule()).inject(this);
    }

    @Override
    protected void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getAnalyticsScreenId() {
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The adapter exists only once the view is built, so the selection methods below need the
        // view.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new FileListAdapter(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filesDir = requireContext().getFilesDir();
        // The argument is used only while no folder is open, so a fragment whose view is rebuilt
        // keeps the folder it navigated to; fetch stores each node's guid as its id in text, so
        // such a guid is a node id.
        if (currentFolder == null && getArguments().getString(ARG_FOLDER) != null) {
            currentFolder = GroupQueries.getFileByGuid(getArguments().getString(ARG_FOLDER));
        }
        listener().onTitleRefreshRequested();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a network fetch on every resume, including the return from ImportFileActivity or
        // any other screen.
        loadFiles(true);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * The host activity must implement OnItemActionListener, or this cast throws
     * ClassCastException.
     */
    private FileListAdapter.OnItemActionListener listener() {
        return (FileListAdapter.OnItemActionListener) getActivity();
    }

    /** The open folder's node id; the root's while no folder is open. */
    public int getCurrentFolderId() {
        // Gives 0 before the root is known.
        return currentFolder == null ? rootId : currentFolder.getId();
    }

    public void loadFiles(boolean force) {
        // A non-forced load is served from storage only once the root is known and the folder has
        // stored children; an empty stored folder still goes to the network.
        if (!force && rootId != 0) {
            List<FileModel> stored = GroupQueries.getFiles(getCurrentFolderId());
            if (!stored.isEmpty()) {
                show(stored);
                return;
            }
        }
        // doFinally below turns this off after success, failure or disposal alike.
        listener().showSyncProgress(true);
        disposables.add(Single.<List<FileModel>>create(emitter -> {
            try {
                // fetch blocks, so it runs on the io scheduler; tryOnError keeps an error after
                // disposal from reaching the global handler.
                emitter.onSuccess(fetch());
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> listener().showSyncProgress(false))
                .subscribe(this::show, e -> showError(String.valueOf(e.getMessage()))));
    }

    public void refreshFiles() {
        loadFiles(true);
    }

    /**
     * Resolves the root if needed, fetches the open folder's children, maps them to FileModel and
     * replaces that folder's stored children, all on the calling thread.
     */
    private List<FileModel> fetch() throws Throwable {
        int id = getArguments().getInt(ARG_ID);
        // The root is resolved once. A non-group list uses the module's shared root. A stored
        // group whose moduleId is not -1 uses the module group root. Any other group id, including
        // one not stored, uses the group root.
        if (rootId == 0) {
            GroupDb group = GroupQueries.getGroup(id);
            rootId = body((!getArguments().getBoolean(ARG_GROUP) ? api.getSharedRootNode(session.getToken(), id)
                    : group != null && group.getModuleId() != -1 ? api.getModuleGroupRootNode(session.getToken(), id)
                    : api.getGroupRootNode(session.getToken(), id)).execute()).getId();
        }
        // Captured once, so every stored row gets the folder that was actually fetched, even if
        // the user navigates meanwhile.
        int folderId = getCurrentFolderId();
        List<FileModel> files = new ArrayList<>();
        for (NodeResponse node : fileService.getNodeChildren(session.getToken(), folderId).getChildren()) {
            FileModel file = new FileModel();
            file.setId(node.getId());
            // The guid is the id as text, so node 42 gets guid "42".
            file.setGuid(String.valueOf(node.getId()));
            file.setName(node.getName());
            file.setParentId(folderId);
            // Holds the argument id, which is a group id when ARG_GROUP is set.
            file.setModuleId(id);
            // Only the exact type "folder" counts as a folder; any other type is a file.
            file.setFolder("folder".equals(node.getType()));
            // The local path is files/<id>/<name> under the app's files directory, so node 42
            // named "a.pdf" maps to files/42/a.pdf; the id folder keeps equal names apart.
            file.setAbsoluteFilePath(new File(filesDir, "files/" + node.getId() + "/" + node.getName()).getPath());
            files.add(file);
        }
        // try-with-resources closes the Realm instance opened on this thread.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Deleting the folder's old children first drops nodes gone from the server; it
                // shares one transaction with the insert, so readers never see a half-replaced
                // folder.
                r.where(FileModel.class).equalTo("parentId", folderId).findAll().deleteAllFromRealm();
                for (FileModel file : files) {
                    r.copyToRealmOrUpdate(file);
                }
            });
        }
        return files;
    }

    /**
     * Turns a non-success status into HttpErrorException with its code; a success returns the body
     * as given.
     */
    private static <T> T body(Response<T> response) throws HttpErrorException {
        if (!response.isSuccessful()) {
            throw new HttpErrorException(response.code());
        }
        return response.body();
    }

    private void show(List<FileModel> files) {
        List<FileModel> shown = new ArrayList<>();
        for (FileModel file : files) {
            // With foldersOnly set, files are dropped before the adapter sees them, so they can't
            // be selected.
            if (file.isFolder() || !getArguments().getBoolean(ARG_FOLDERS_ONLY)) {
                shown.add(file);
            }
        }
        // Replacing the list also clears the selection.
        adapter.setFiles(shown);
    }

    void open(FileModel file) {
        if (file.isFolder()) {
            // Set before loadFiles so fetch reads the new folder's id.
            currentFolder = file;
            loadFiles(true);
            // The host is notified at once, before the fetch finishes.
            listener().onFolderOpened(file);
        } else {
            listener().openFile(file);
        }
    }

    public boolean canNavigateUp() {
        return currentFolder != null;
    }

    /**
     * Precondition: canNavigateUp() is true, since closed is read without a null check.
     */
    public void navigateUp() {
        FileModel closed = currentFolder;
        // The parent is looked up in storage by parentId, which fetch set to the folder the node
        // was listed in; at the top level that is rootId.
        currentFolder = GroupQueries.getFileById(closed.getParentId());
        // Non-forced, so a parent whose children are stored shows at once without a request.
        loadFiles(false);
        listener().onFolderClosed(closed);
    }

    public boolean isInEditMode() {
        return adapter.isInEditMode();
    }

    public void exitEditMode() {
        // Exiting edit mode is the same as clearing the selection.
        adapter.selectAll(false);
    }

    public void selectAll(boolean selected) {
        adapter.selectAll(selected);
    }

    public List<FileModel> getSelectedFiles() {
        return adapter.getSelectedFiles();
    }

    /** The one selected item, or null. */
    public FileModel getSelectedFile() {
        List<FileModel> selected = getSelectedFiles();
        // null when none or several are selected.
        return selected.size() == 1 ? selected.get(0) : null;
    }

    public List<FileModel> getFiles() {
        return adapter.getItems();
    }

    public void deleteSelected() {
        delete(getSelectedFiles());
    }

    public void deleteFile(FileModel file) {
        delete(Collections.singletonList(file));
    }

    /**
     * Deletes one node per request, in order; the first failure stops the rest and shows an error
     * with no change callback, while earlier deletes stay done. Stored rows are not touched here.
     */
    private void delete(List<FileModel> files) {
        run(() -> {
            for (FileModel file : files) {
                body(api.deleteNode(session.getToken(), String.valueOf(file.getId())).execute());
            }
        }, files);
    }

    public void downloadSelected() {
        download(getSelectedFiles());
    }

    public void downloadFile(FileModel file) {
        download(Collections.singletonList(file));
    }

    /** Saves each file's content at its local path. */
    private void download(List<FileModel> files) {
        run(() -> {
            for (FileModel file : files) {
                File target = new File(file.getAbsoluteFilePath());
                // Creates the files/<id>/ directory first, because FileOutputStream fails when the
                // directory is missing.
                target.getParentFile().mkdirs();
                // The response body and the stream are both closed when the file is written or the
                // write fails.
                try (ResponseBody body = fileService.getFileContent(session.getToken(), String.valueOf(file.getId()));
                     OutputStream out = new FileOutputStream(target)) {
                    // The whole body is read into memory and written in one go, replacing any
                    // earlier file at that path.
                    out.write(body.bytes());
                }
            }
        }, files);
    }

    /**
     * FileListController's selection calls map onto edit mode, which is the adapter's selection.
     */
    @Override
    public boolean isSelectionMode() {
        return isInEditMode();
    }

    @Override
    public void exitSelectionMode() {
        exitEditMode();
    }

    @Override
    public void setAllSelected(boolean selected) {
        selectAll(selected);
    }

    /** Asks for the new name, then renames the node. */
    @Override
    public void renameFile(FileModel file) {
        // The field starts with the current name; whatever text it holds on OK is sent as the new
        // name, an empty one included.
        EditText name = new EditText(requireContext());
        name.setText(file.getName());
        new AlertDialog.Builder(requireContext()).setView(name).setPositiveButton(android.R.string.ok, (dialog, which) ->
                run(() -> body(api.renameNode(session.getToken(), String.valueOf(file.getId()),
                        new RenameFileRequest(name.getText().toString())).execute()), Collections.singletonList(file)))
                .show();
    }

    @Override
    public void copySelected() {
        importSelected(ImportFileActivity.COPY);
    }

    @Override
    public void moveSelected() {
        importSelected(ImportFileActivity.MOVE);
    }

    private void importSelected(int action) {
        // Passes the module or group id this list was built with; ImportFileActivity decides group
        // mode from whether this context is a GroupOverviewActivity, not from ARG_GROUP.
        startActivity(ImportFileActivity.newIntent(requireContext(), getArguments().getInt(ARG_ID), getSelectedFiles(), action));
    }

    /** This list has no sharing, blocking or search of its own. */
    @Override
    public void shareSelected() {
    }

    @Override
    public void unblockSelected() {
    }

    @Override
    public void onSearchExpanded() {
    }

    @Override
    public void onSearchCollapsed() {
    }

    /**
     * Unlike Runnable, a Task may throw checked exceptions, such as an IOException from a request.
     */
    private interface Task {
        void run() throws Throwable;
    }

    /** Runs the task off the main thread, then tells the host the files changed. */
    private void run(Task task, List<FileModel> files) {
        // Completable.create lets a throwing task fail the stream instead of crashing the I/O
        // thread.
        disposables.add(Completable.create(emitter -> {
            try {
                task.run();
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Exactly one file reports onFileChanged; any other count, none included,
                    // reports onFilesChanged, so deleting three selected files gives one
                    // onFilesChanged. The list itself is not reloaded here.
                    if (files.size() == 1) {
                        listener().onFileChanged(files.get(0));
                    } else {
                        listener().onFilesChanged();
                    }
                }, e -> showError(String.valueOf(e.getMessage()))));
    }
}
