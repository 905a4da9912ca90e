package com.calrizo.calrizo.ui.module.overviewsection;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.core.repository.elearning.MetricsRepository;
import com.calrizo.calrizo.core.repository.elearning.sync.ElearningSync;
import com.calrizo.calrizo.core.repository.zoom.ZoomRepository;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import timber.log.Timber;

/**
 * The ModulePresenterImpl type. The Presenters implementation. Handles the state of the views and
 * loads data
 */
public class ModulePresenterImpl implements ModulePresenter, ModuleLoadView {

    private final ModuleOverviewView view;
    private final ModuleInteractor interactor;
    private final MetricsRepository metricsSource;
    private final ZoomRepository zoomSource;
    private final ElearningSync syncSource;
    private final GroupPermissions preferences;

    /**
     * Starts at false, so a new subscriber at once sees that no refresh is running.
     */
    private final BehaviorSubject<Boolean> loadingSubject;
    private final PublishSubject<CallbackEvent> contentSubject;

    private CompositeDisposable disposables = new CompositeDisposable();
    private final int moduleId;

    ModulePresenterImpl(ModuleOverviewView view, ModuleInteractor interactor,
            MetricsRepository metricsSource, ZoomRepository zoomSource,
            ElearningSync syncSource, GroupPermissions preferences,
            int moduleId) {

        this.view = view;
        this.interactor = interactor;
        this.metricsSource = metricsSource;
        this.zoomSource = zoomSource;
        this.syncSource = syncSource;
        this.preferences = preferences;
        this.moduleId = moduleId;

        loadingSubject = BehaviorSubject.createDefault(false);
        contentSubject = PublishSubject.create();
    }

    /**
     * Subscribes to the streams of the e-learning module (error messages, loading state, metrics)
     */
    private void subscribeElearningStreams() {
        // Only e-learning modules get the error, refreshing and metrics streams. Other modules
        // subscribe to zoom changes only.
        // Clearing drops earlier subscriptions, so repeated loadOverview calls on refresh or
        // course return do not stack them. It also drops zoom and sync subscriptions.
        // loadOverview re-adds zoom right after.
        disposables.clear();
        if (getModule().isELearning()) {
            disposables.add(contentStream()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showError, e -> Timber.e(e, "Error showing toast")));

            disposables.add(loadingStream()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::setRefreshing,
                            e -> Timber.e(e, "Error showing loading indicator")));

            disposables.add(metricsSource.getMetrics(moduleId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::setMetrics, e -> Timber.e(e, "Error getting metrics for module")));

            disposables.add(metricsSource.getMetrics(moduleId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::setMetrics, e -> Timber.e(e, "Error getting metrics for module")));
        }
    }

    /**
     * Listen for zoom changes of the module
     */
    private void subscribeZoomChanges() {
        disposables.add(zoomSource.getZoom(moduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(view::setZoom, this::onZoomError));
    }

    /**
     * Use this for {@link ModulePresenterImpl#subscribeElearningStreams()}
     * @return an observable that streams the loading state
     */
    private Observable<Boolean> loadingStream() {
        return loadingSubject.hide();
    }

    /**
     * Use this for {@link ModulePresenterImpl#subscribeElearningStreams()}
     * @return an observable that streams the error events to show
     */
    private Observable<CallbackEvent> contentStream() {
        return contentSubject.hide();
    }

    /**
     * A failed zoom stream sets the view to no zoom, so setZoom must accept null.
     */
    private void onZoomError(Throwable throwable) throws Exception {
        view.setZoom(null);
    }

    /**
     * The overview is rebound with the loaded module before the indicator is hidden.
     */
    @Override
    public void onLoaded() {
        view.showOverview();
        view.hideLoading();
    }

    @Override
    public void onLoadError(Throwable error) {
        // The error is shown before the indicator is hidden, the same order as onLoaded.
        view.showError(new CallbackEvent(error, R.string.error_loading_module_details));
        view.hideLoading();
    }

    @Override
    public void onLoading() {
        view.showLoading();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach() {
        // Registers as load view before start so no load callback is missed. The disposables are
        // recreated because cancel disposes the old container, and a disposed container disposes
        // anything added to it later.
        interactor.addLoadView(this);
        interactor.start();
        disposables = new CompositeDisposable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel() {
        // Stops loading and unregisters before disposing, so no load callback reaches the view
        // after cancel.
        interactor.cancel();
        interactor.removeLoadView(this);
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Responsible> getResponsibles() {
        return GroupQueries.getResponsibles(moduleId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void syncModule() {
        // The sync subscription is kept in disposables, so cancel disposes it. So does the next
        // loadOverview.
        disposables.add(syncSource.sync(moduleId));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadOverview() {
        // Sends the load request first, then subscribes. This runs on every refresh and on every
        // return from the course, not only once.
        interactor.loadModule(moduleId);
        subscribeElearningStreams();
        subscribeZoomChanges();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ModuleDb getModule() {
        // Runs a query by moduleId on each call.
        return GroupQueries.getModule(moduleId);
    }

    @Override
    public boolean isNewOverviewEnabled() {
        return preferences.isNewOverviewEnabled();
    }
}
