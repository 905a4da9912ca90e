/*
 * Backs the module screen. initialize reads the stored ModuleDb, and the getters answer from it or
 * from the constructor arguments. refresh runs a sync on the io scheduler: it caches the module's
 * groups, then downloads every stored file of this module whose syncStatus is 1, writes it to its
 * absolute path and sets its status to 0. Results come back on the main thread, where doFinally
 * clears the syncing flag and posts a new pending count. cancel disposes a running sync.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.files.FileService;
import com.calrizo.calrizo.groups.GroupCacheStore;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import okhttp3.ResponseBody;

public class ModuleOverviewPresenterImpl implements ModuleOverviewPresenter {
    /**
     * Holds the refresh subscription. clear disposes it and still accepts later additions, so
     * refresh works again after cancel.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ModuleOverviewView view;
    private final int moduleId;
    private final FileModel folder;
    private final int sectionId;
    private final CalriZoApi api;
    private final FileService fileService;
    private final UserSession session;
    /**
     * Null until initialize runs; getModuleName, isELearning and isSectionCompletionEnabled check
     * for that.
     */
    private ModuleDb module;
    private int pageIndex;

    public ModuleOverviewPresenterImpl(ModuleOverviewView view, int moduleId, FileModel folder, int sectionId,
                                       CalriZoApi api, FileService fileService, UserSession session) {
        this.view = view;
        this.moduleId = moduleId;
        this.folder = folder;
        this.sectionId = sectionId;
        this.api = api;
        this.fileService = fileService;
        this.session = session;
        // A folder to open starts on the content page.
        pageIndex = folder != null ? 1 : 0;
    }

    @Override
    public void initialize() {
        module = GroupQueries.getModule(moduleId);
    }

    @Override
    public void refresh() {
        view.setSyncing(true);
        // Completable.create wraps the blocking sync, so a thrown exception reaches the error
        // callback instead of escaping on the io thread; tryOnError drops it if the subscriber is
        // already gone.
        disposables.add(Completable.create(emitter -> {
            try {
                sync();
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.setSyncing(false);
                    // doFinally runs after success and after failure alike, so the count is
                    // refreshed even when the sync fails partway.
                    view.updateSyncCount(GroupQueries.countSyncItems(1, moduleId));
                })
                .subscribe(() -> {
                }, e -> view.showError(String.valueOf(e.getMessage()))));
    }

    /** Stores the module's groups, then saves each pending file's content at its local path. */
    private void sync() throws Throwable {
        // execute blocks, which is why sync only runs on the io scheduler. Groups are cached
        // before any file is fetched, so an exception here ends the sync before the file loop
        // starts.
        for (GroupsModelResponse group : api.getModuleGroups(session.getToken(), moduleId).execute().body()) {
            new GroupCacheStore().cacheGroups(group);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm returns detached copies, so each file can be changed outside a
            // transaction while the loop keeps its list.
            for (FileModel file : realm.copyFromRealm(realm.where(FileModel.class)
                    .equalTo("syncStatus", 1).equalTo("moduleId", moduleId).findAll())) {
                // Creates any missing parent folders so that FileOutputStream can open the path.
                new File(file.getAbsoluteFilePath()).getParentFile().mkdirs();
                try (ResponseBody body = fileService.getFileContent(session.getToken(), String.valueOf(file.getId()));
                     OutputStream out = new FileOutputStream(file.getAbsoluteFilePath())) {
                    // Reads the whole body into memory before writing it; try-with-resources
                    // closes both the response and the stream.
                    out.write(body.bytes());
                }
                // The status goes back to 0 only after the bytes are written, so a file whose
                // download throws stays pending for the next refresh.
                file.setSyncStatus(0);
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(file));
            }
        }
    }

    @Override
    public int getModuleId() {
        return moduleId;
    }

    @Override
    public FileModel getFolder() {
        return folder;
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }

    @Override
    public ModuleDb getModule() {
        return module;
    }

    @Override
    public String getModuleName() {
        return module == null ? "" : module.getModuleName();
    }

    @Override
    public boolean isELearning() {
        return module != null && module.isELearning();
    }

    @Override
    public boolean hasGroups() {
        // Queries the store on each call instead of using the module field, so it does not depend
        // on initialize.
        return !GroupQueries.getModuleGroups(moduleId).isEmpty();
    }

    @Override
    public boolean isSectionCompletionEnabled() {
        return module != null && module.isSectionCompletion();
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void attach() {
    }

    @Override
    public void cancel() {
        // Disposes a running refresh; the container stays usable, so refresh can be called again
        // later.
        disposables.clear();
    }
}
