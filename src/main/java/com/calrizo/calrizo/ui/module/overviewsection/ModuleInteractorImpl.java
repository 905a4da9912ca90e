/*
 * Fetches one module from the API on an IO thread, merges it into the locally stored ModuleDb and
 * replaces that module's stored responsibles. It reports progress to every registered
 * ModuleLoadView on the main thread: each loadModule call sends onLoading to all of them, then
 * onLoaded or onLoadError. Views join with addLoadView and leave with removeLoadView. After
 * cancel, start must run before the next load, because a disposed CompositeDisposable disposes
 * anything added to it at once, so no result reaches the views.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.ModuleResponse;
import com.calrizo.calrizo.network.models.UserResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import retrofit2.Response;

/** Loads a module's details and responsibles from the API into the local store. */
public class ModuleInteractorImpl implements ModuleInteractor {
    private final CalriZoApi api;
    private final UserSession session;
    /**
     * CopyOnWriteArrayList lets a view add or remove itself while a loop is notifying, without a
     * ConcurrentModificationException. Each loop sees the list as it was when that loop began.
     */
    private final List<ModuleLoadView> loadViews = new CopyOnWriteArrayList<>();
    /**
     * This is not final because start replaces it; once cancel has disposed an instance, it cannot
     * hold new work.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ModuleInteractorImpl(CalriZoApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public void addLoadView(ModuleLoadView view) {
        loadViews.add(view);
    }

    @Override
    public void removeLoadView(ModuleLoadView view) {
        loadViews.remove(view);
    }

    @Override
    public void start() {
        // start does not dispose the old container, so calling start without cancel leaves earlier
        // loads running.
        disposables = new CompositeDisposable();
    }

    @Override
    public void cancel() {
        // Stops pending loads so that their results never reach the views.
        disposables.dispose();
    }

    @Override
    public void loadModule(int id) {
        // onLoading goes out synchronously on the caller's thread, before any network work starts.
        for (ModuleLoadView view : loadViews) {
            view.onLoading();
        }
        // Any exception thrown by fetchAndStore arrives in the error branch below, so every view
        // hears either onLoaded or onLoadError.
        disposables.add(Single.fromCallable(() -> fetchAndStore(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    for (ModuleLoadView view : loadViews) {
                        view.onLoaded();
                    }
                }, error -> {
                    for (ModuleLoadView view : loadViews) {
                        view.onLoadError(error);
                    }
                }));
    }

    /**
     * This method blocks: it may refresh the session, calls the API synchronously and writes to
     * Realm, so it must stay off the main thread. It returns true only so that fromCallable has a
     * non-null value to emit.
     */
    private boolean fetchAndStore(int id) throws Exception {
        session.refreshIfNeeded();
        Response<ModuleResponse> response = api.getModule(session.getToken(), id).execute();
        // Both a non-2xx status and an empty body become an HttpErrorException carrying the code.
        // For example, a 404 fails here, and so does a 204, which has no body.
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpErrorException(response.code());
        }
        ModuleResponse details = response.body();
        // Keeps what the module list stored and adds the details.
        ModuleDb module = GroupQueries.getModule(id);
        // A module not stored yet is created with only its id before the details are applied.
        if (module == null) {
            module = new ModuleDb();
            module.setId(id);
        }
        module.setModuleName(details.getName());
        module.setStatus(details.getStatus());
        module.setStartDate(details.getStartDate());
        module.setEndDate(details.getEndDate());
        module.setDuration(details.getDuration());
        module.setExpectedDuration(details.getExpectedDuration());
        module.setDescription(details.getDescription());
        // The tag list is stored comma-joined, so a list of "java" and "web" becomes "java,web".
        // OverviewLayout.bind splits that form back apart, and a null list stores null.
        module.setTags(details.getTags() == null ? null : String.join(",", details.getTags()));
        module.setELearning(details.isELearning());
        module.setCourseImportJobId(details.getCourseImportJobId());
        module.setSectionCompletion(details.isSectionCompletion());
        // The module is copied into an effectively final local so that the transaction lambda can
        // capture it, because module is reassigned above.
        ModuleDb stored = module;
        // try-with-resources closes this thread's Realm instance after the transaction ends.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The module update and the responsible replacement commit together or not at all.
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(stored);
                // This module's old responsibles are deleted first, so people removed on the
                // server also disappear locally.
                r.where(Responsible.class).equalTo("moduleId", id).findAll().deleteAllFromRealm();
                // getResponsibles must not be null here. An exception inside the transaction
                // cancels the whole write and reaches the error branch.
                for (UserResponse user : details.getResponsibles()) {
                    Responsible responsible = new Responsible();
                    responsible.setId(user.getId());
                    responsible.setModuleId(id);
                    // The name is the first and last names joined by a single space; a null part
                    // appears as the text "null".
                    responsible.setName(user.getFirstName() + " " + user.getLastName());
                    responsible.setRole(user.getRole());
                    responsible.setEmail(user.getEmail());
                    r.copyToRealmOrUpdate(responsible);
                }
            });
        }
        return true;
    }
}
