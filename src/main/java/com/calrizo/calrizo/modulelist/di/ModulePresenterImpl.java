/*
 * Loads a course's modules page by page from the service, marks which ones have certificates,
 * caches each page and pushes the growing list to the view, which refreshes its view model. It
 * also relays search text from a SearchView, and filter state, tags and the filter count from
 * ModuleFilter, to the view. Two sessions are held: courseSession from the constructor supplies
 * the course ID, while the separately injected session field supplies the refreshed access token
 * and must be set before loadModules. All subscriptions share one CompositeDisposable that cancel
 * disposes.
 */
package com.calrizo.calrizo.modulelist.di;

import androidx.appcompat.widget.SearchView;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.domain.certificate.local.CertificateStore;
import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.domain.modules.data.sync.FileCleaner;
import com.calrizo.calrizo.domain.modules.data.sync.ModuleCache;
import com.calrizo.calrizo.api.service.module.ModuleService;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.GetModulesRequest;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;
import com.calrizo.calrizo.presentation.modulelist.search.SearchQueryObserver;
import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilter;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModulePresenterImpl implements ModulePresenter, SearchQueryObserver.Listener {
  private final ModuleListView view;
  /**
   * Shared by the search, filter and load subscriptions. Once it is disposed, whether by cancel or
   * by an unauthorized response, RxJava disposes any subscription added later straight away.
   */
  private final CompositeDisposable disposables =
      new CompositeDisposable();
  private final ModuleCache moduleCache;
  private final GroupPermissions permissions;
  private final FileCleaner fileCleaner;
  private final CertificateStore certificateStore;
  /**
   * The constructor's session, read only for the course ID.
   */
  private final UserSession courseSession;
  private final ModuleService moduleService;
  private final ModuleFilter moduleFilter;

  /**
   * Set by ModulePresenterSessionInjector after construction; getAccessToken reads it, so it must
   * be assigned before loadModules runs.
   */
  UserSession session;

  ModulePresenterImpl(

      final ModuleListView view,
      final UserSession session,
      final GroupPermissions permissions,
      final CertificateStore certificateStore,
      final ModuleService moduleService,
      final ModuleCache moduleCache,
      final FileCleaner fileCleaner,
      final ModuleFilter moduleFilter) {
    this.view = view;
    this.courseSession = session;
    this.permissions = permissions;
    this.certificateStore = certificateStore;
    this.moduleService = moduleService;
    this.moduleCache = moduleCache;
    this.fileCleaner = fileCleaner;
    this.moduleFilter = moduleFilter;
  }

  @Override
  public boolean hasActiveFilter() {
    return moduleFilter.hasActiveFilter();
  }

  /**
   * Copies the latest cumulative list into the shared holder so that onLoadComplete cleans files
   * against every page, then tells the view to refresh.
   */
  private void onModulesCombined(final ModuleUserWrapper moduleUserHolder, final ModuleUserWrapper newHolder)
      throws Exception {
    moduleUserHolder.setModuleUsers(newHolder.getModuleUsers());
    view.refreshModules();
  }

  private void onLoadError(final Throwable throwable) throws Exception {
    view.hideLoading();
    view.forwardEvent(new CallbackEvent(throwable, R.string.error));
  }

  /**
   * Hides the spinner as soon as the stream fails; onLoadError then hides it again on the main
   * thread and reports the error.
   */
  private void onFetchFailed(final Throwable throwable) throws Exception {
    view.hideLoading();
  }

  @Override
  public void bindSearchView(final SearchView searchView) {
    // SearchQueryObserver reports text through onQueryChanged and failures through onError, and
    // the subscription ends with cancel.
    disposables.add(SearchQueryObserver.observe(searchView, this));
  }

  @Override
  public void onQueryChanged(final String newText) {
    view.setSearchQuery(newText);
  }

  @Override
  public void onError(final Throwable throwable) {
    // A search stream error only shows an error toast.
    view.postToast(R.string.error);
  }

  /**
   * Refreshes the token if needed before each load, then returns it.
   */
  protected String getAccessToken() {
    session.refreshIfNeeded();
    return session.getToken();
  }

  /**
   * Disposes every subscription, and a disposed composite stays disposed.
   */
  @Override
  public void cancel() {
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  private void onLoadStart(final Disposable d) throws Exception {
    view.showLoading();
  }

  /**
   * Runs on the main thread after the last page and cleans files against the full accumulated
   * list; a cleanup failure is only logged, and loading is still hidden.
   */
  private void onLoadComplete(final ModuleUserWrapper moduleUserHolder) throws Exception {
    cleanupFiles(moduleUserHolder);
    view.hideLoading();
  }

  /**
   * scan turns the pages into cumulative lists: pages of 10, 10 and 5 modules emit lists of 10, 20
   * and 25, each of which replaces the holder's list. The token is read on the calling thread,
   * page fetching runs on io, and results arrive on the main thread.
   */
  private void loadAllModules() {
    final String accessToken = getAccessToken();

    final ModuleUserWrapper moduleUserHolder = new ModuleUserWrapper(new ArrayList<>());
    final Disposable d = fetchModulePages(accessToken)
        .subscribeOn(Schedulers.io())
        .scan(
            (collected, page) -> {
              // Building a new list at each step leaves the previous emission unchanged.
              final List<ModuleUser> list = new ArrayList<>();
              list.addAll(collected.getModuleUsers());
              list.addAll(page.getModuleUsers());
              return new ModuleUserWrapper(list);
            })
        .doOnSubscribe(this::onLoadStart)
        .doOnError(this::onFetchFailed)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            newHolder -> onModulesCombined(moduleUserHolder, newHolder),
            this::onLoadError,
            () -> onLoadComplete(moduleUserHolder));
    disposables.add(d);
  }

  private void cleanupFiles(final ModuleUserWrapper moduleUserHolder) {
    try {
      fileCleaner.clean(moduleUserHolder);
    } catch (Throwable e) {
      Timber.e(e, "failed cleaning up files");
    }
  }

  /**
   * Fetching starts only on subscription, and runs again for each subscriber.
   */
  private Observable<ModuleUserWrapper> fetchModulePages(final String accessToken) {
    return Observable.create(emitter -> emitModulePages(accessToken, emitter));
  }

  private void emitModulePages(final String accessToken,
                               final ObservableEmitter<ModuleUserWrapper> emitter) throws Exception {
    try {
      // Pages are numbered from 1, and the loop ends once the page number reaches the page count
      // the service reports. A count of 3 requests pages 1, 2 and 3, and a count of 0 or 1 stops
      // after page 1.
      for (int i = 1; i < Integer.MAX_VALUE; i++) {
        final ModuleUserWrapper moduleUserHolder = moduleService.fetchModules(
            new GetModulesRequest(accessToken, getCourseId(), i));

        // A failed certificate lookup is only logged; the page is still cached and emitted,
        // keeping any marks already set.
        try {
          for (ModuleUser moduleUser : moduleUserHolder.getModuleUsers()) {
            final boolean hasCertificate =
                certificateStore.hasCertificate(accessToken, moduleUser.getModule().getId());
            moduleUser.getModule().setCertificateAdded(hasCertificate);
          }
        } catch (final Throwable e) {
          Timber.e(e);
        }

        // Each page is cached before it is emitted.
        moduleCache.saveModules(moduleUserHolder);

        emitter.onNext(moduleUserHolder);

        if (i >= moduleUserHolder.getPageCount()) {
          break;
        }
      }

      if (!emitter.isDisposed()) {
        emitter.onComplete();
      }
    } catch (Throwable e) {
      Timber.e(e, "Error fetching modules");

      if (!emitter.isDisposed()) {
        emitter.onError(e);
      }

      // An unauthorized response also disposes every subscription of this presenter, which ends
      // the search and filter streams as well.
      if (e instanceof HttpErrorException &&
          ((HttpErrorException) e).getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        if (!emitter.isDisposed()) {
          emitter.onComplete();
        }

        if (!disposables.isDisposed()) {
          disposables.dispose();
        }
      }
    }
  }

  @Override
  public void sendAnalyticsEvent() {
    // Only binds the filter state, tag and count streams, and each call adds another set of
    // subscriptions.
    bindFilterStreams();
  }

  /**
   * Each stream is subscribed on io and delivered on the main thread; an error is only logged and
   * ends that stream.
   */
  private void bindFilterStreams() {
    disposables.add(moduleFilter.observeFilterState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    view::applyFilter,
                    Timber::e
            )
    );

    disposables.add(moduleFilter.observeTags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    view::showTags,
                    Timber::e
            )
    );

    disposables.add(moduleFilter.observeFilterCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    view::setFilterCount,
                    Timber::e
            )
    );
  }

  @Override
  public void loadModules() {
    loadAllModules();
  }

  @Override
  public boolean isOfflineModeEnabled() {
    return permissions.canUseOffline();
  }

  @Override
  public int getCourseId() {
    // Returns -1 when the session holds no course ID; it is read for every page request and for
    // the fragment's view model setup.
    if(courseSession.getCourseId() == null)
      return -1;
    return courseSession.getCourseId();
  }

  @Override
  public void addTag(ModuleTagsDb tag) {
    moduleFilter.addTag(tag);
  }

  @Override
  public String getModuleUrl(ModuleDb module) {
    // Returns an empty string when no current domain is stored.
    FilePathDb filePathDb = GroupQueries.getCurrentDomain();
    if(filePathDb == null) {
      return "";
    }
    // Locale.US keeps the ID in ASCII digits, so ID 42 gives /modules/42, which is appended over
    // https to the subdomain under the fixed portal host.
    String url = String.format(Locale.US, "/modules/%d", module.getId());
    return "https://" + filePathDb.getSubdomainName() + ".portal.example" + url;
  }
}
