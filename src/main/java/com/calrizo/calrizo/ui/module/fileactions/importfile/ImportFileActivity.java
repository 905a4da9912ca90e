/*
 * Lets the user pick a destination folder, then copies or moves a fixed set of file nodes into it
 * on the server. newIntent packs the node ids, the action and whether the caller is a group
 * overview. onCreate hosts a folders-only FileListFragment over the module's or group's tree. The
 * confirm button reads the fragment's open folder and sends one request per id on an I/O thread.
 * The screen finishes with RESULT_OK only when every request succeeds.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.api.MainApi;
import com.calrizo.calrizo.binding.ActivityModuleContainerBinding;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenter;
import com.calrizo.calrizo.ui.module.base.BaseModuleActivity;
import com.calrizo.calrizo.ui.module.base.BaseModulePresenter;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.digicomp.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/** Shows the module's or group's folders; confirming copies or moves the files into the open folder. */
public class ImportFileActivity extends BaseModuleActivity<ActivityModuleContainerBinding> {
    /** The action newIntent takes. */
    public static final int MOVE = 1;
    /**
     * Also the action used when the intent carries none; see importFiles.
     */
    public static final int COPY = 2;
    /**
     * Intent extras: the node ids, the action code, and whether the id stored by createArgs
     * belongs to a group.
     */
    private static final String ARG_FILES = "arg_files";
    private static final String ARG_ACTION = "arg_action";
    private static final String ARG_GROUP = "arg_group";

    /**
     * Holds the running import so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set through setServices and read only inside importFiles.
     */
    private MainApi api;
    private UserSession session;

    /**
     * Only node ids travel in the intent; an empty list makes confirm finish at once with
     * RESULT_OK, since the loop has nothing to send.
     */
    public static Intent newIntent(Context context, int moduleId, List<FileModel> files, int action) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (FileModel file : files) {
            ids.add(file.getId());
        }
        // ARG_GROUP is true only when the calling context is a GroupOverviewActivity.
        return new Intent(context, ImportFileActivity.class).putExtras(createArgs(moduleId))
                .putIntegerArrayListExtra(ARG_FILES, ids).putExtra(ARG_ACTION, action)
                .putExtra(ARG_GROUP, context instanceof GroupOverviewActivity);
    }

    public void setServices(MainApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.importFileComponent(new ImportFileModule()).inject(this);
    }

    @Override
    protected int getModuleId() {
        // Read from the extras createArgs stored; 0 when the intent has none.
        return getIntent().getIntExtra(ARG_MODULE_ID, 0);
    }

    @Override
    protected BaseModulePresenter createPresenter() {
        // Group callers get a GroupOverviewPresenter; all others get an anonymous
        // BaseModulePresenter subclass that overrides nothing.
        return getIntent().getBooleanExtra(ARG_GROUP, false) ? new GroupOverviewPresenter(this, getModuleId())
                : new BaseModulePresenter(this, getModuleId()) {
                };
    }

    @Override
    protected ActivityModuleContainerBinding createBinding() {
        return ActivityModuleContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    public Fragment getCurrentFragment() {
        // Finds the list by the tag onCreate adds it under; importFiles casts the result, so it
        // relies on that fragment being present.
        return getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        updateTitle(null);
        binding.confirmButton.setOnClickListener(v -> importFiles());
        // On recreation the fragment manager restores the list, so adding it again would stack a
        // second copy under the same tag.
        if (savedInstanceState == null) {
            // commitNow makes the fragment findable at once; it gets the same id and group flag,
            // no start folder (so the root), and foldersOnly true so only folders can be targets.
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    FileListFragment.newInstance(getModuleId(), getIntent().getBooleanExtra(ARG_GROUP, false), null, true),
                    FileListFragment.TAG).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here keeps setResult and finish from running on a destroyed activity; requests
        // already sent are not undone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Reads the target and the intent data on the main thread, then sends the requests in order on
     * an I/O thread.
     */
    private void importFiles() {
        // The open folder's node id, or the root's while no folder is open.
        int target = ((FileListFragment) getCurrentFragment()).getCurrentFolderId();
        // Any action other than MOVE, including a missing one, copies.
        boolean move = getIntent().getIntExtra(ARG_ACTION, COPY) == MOVE;
        List<Integer> ids = getIntent().getIntegerArrayListExtra(ARG_FILES);
        // The first non-success status throws HttpErrorException with its code and skips the
        // remaining ids: with ids 4, 7 and 9 and a failure on 7, node 4 is already copied or moved
        // and node 9 is untouched.
        disposables.add(Completable.fromAction(() -> {
            for (Integer id : ids) {
                // execute blocks until the response arrives, which is why this work runs on the io
                // scheduler.
                Response<?> response = (move ? api.moveNode(session.getToken(), id, target)
                        : api.copyNode(session.getToken(), id, target)).execute();
                if (!response.isSuccessful()) {
                    throw new HttpErrorException(response.code());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            // Reached only after every id succeeded; a failure instead goes to showError, where a
            // null message shows as "null".
            setResult(RESULT_OK);
            finish();
        }, e -> showError(String.valueOf(e.getMessage()))));
    }
}
