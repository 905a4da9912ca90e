/*
 * Shows one module's overview and forwards presenter callbacks to the overview layout. When its
 * view is created it builds either the new or the legacy overview layout, chosen by a presenter
 * flag, and adds it to the container. It then attaches the presenter, wires swipe-to-refresh and
 * starts a load. Presenter callbacks such as showOverview, setZoom, setMetrics and the loading
 * methods go to whichever layout exists. The host context may supply a frame, a header listener
 * and a section-state slot, and each is reset to a no-op default when the view is destroyed or the
 * fragment detaches.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.databinding.FragmentOverviewBinding;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.h.base.BaseFragment;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.presentation.views.HeaderView;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewActivity;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.overview.views.LegacyOverviewLayout;
import com.calrizo.calrizo.ui.module.overview.views.OverviewLayout;
import com.calrizo.calrizo.ui.module.overview.views.OverviewZoom;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;

import java.util.List;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass. Use the
 * {@link ModuleOverviewFragment#newInstance} factory
 * method to create an instance of this fragment.
 */
public class ModuleOverviewFragment extends BaseFragment
        implements ModuleOverviewView, OverviewVisibilityListener {

    /**
     * Set by ModulePresenterInjector during injectComponent, and dereferenced from onViewCreated
     * on, so it must be injected before the view is created.
     */
    ModulePresenter presenter;
    /**
     * Bound in onViewCreated; setRefreshing, showLoading and hideLoading use it, so they only work
     * once the view exists.
     */
    FragmentOverviewBinding binding;

    /**
     * The overview section never reports itself as visible.
     */
    @Override
    public boolean isOverviewVisible() {
        return false;
    }

    /**
     * After onViewCreated at most one of these is non-null, chosen by isNewOverviewEnabled, which
     * is why every forwarding method checks both.
     */
    OverviewLayout overviewView;
    LegacyOverviewLayout legacyOverviewView;

    /**
     * The default provider returns null, so layouts get a null frame unless the attached context
     * implements FrameLayoutProvider.
     */
    private FrameLayoutProvider frameProvider = FrameLayoutProvider.NO_FRAME_PROVIDER;
    private HeaderView.Listener hostListener = HeaderView.Listener.NONE;
    /**
     * Syncs the module before opening the course; when the course activity returns,
     * onActivityResultReceived reloads the overview.
     */
    private void onElearningButtonClick(View view) {
        presenter.syncModule();
        activityLauncher.launch(ScormWebViewActivity.newIntent(getContext(), "url"));
    }

    /**
     * Click handler for responsibles in the legacy layout; it opens the same screen as
     * openResponsibleDetails.
     */
    private void openResponsible(Responsible responsible) {
        startActivity(ResponsibleActivity.newIntent(
                getContext(),
                presenter.getModule().getId(),
                responsible));
    }

    /**
     * Called when the user clicks the e-learning button of the legacy overview.
     */
    private void onLegacyElearningButtonClick(View view) {
        presenter.syncModule();
        activityLauncher.launch(ScormWebViewActivity.newIntent(getContext(), "url"));
    }

    /**
     * Updates whether the swipe refresh layout shows a refreshing indicator.
     * @param refreshing If true shows a refreshing indicator
     */
    private void applyRefreshing(Boolean refreshing) {
        // Compares with the current state so an unchanged value causes no call. The Boolean is
        // unboxed here, so null is not allowed.
        if (refreshing != binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(refreshing);
        }
    }

    /**
     * Stores the id under arg_module, the key ModuleFragmentModule.getModuleId reads back;
     * newInstance(42) makes the presenter work on module 42.
     */
    public static ModuleOverviewFragment newInstance(int moduleId) {
        ModuleOverviewFragment fragment = new ModuleOverviewFragment();
        Bundle args = new Bundle();
        args.putInt("arg_module", moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A swipe reloads through the presenter, which reloads the module and re-subscribes its
     * streams.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadOverview();
        }
    };

    /**
     * Launches the e-learning course and reloads the overview when it returns.
     */
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onActivityResultReceived);

    /**
     * Pushes the presenter's current module, its responsibles, the host frame, the host listener
     * and the button handlers into whichever layout exists. It runs at view creation and again
     * from showOverview after each successful load, so the data is re-read every time.
     */
    private void bindOverviewViews() {
        if (overviewView != null) {
            overviewView.bind(
                    presenter.getModule(),
                    presenter.getResponsibles(),
                    this::openResponsibleDetails);

            overviewView.attachHost(
                    frameProvider.getFrameLayout(),
                    hostListener);

            overviewView.setElearningButtonListener(view -> onElearningButtonClick(view));
        }

        if (legacyOverviewView != null) {
            legacyOverviewView.bind(presenter.getModule(),
                    presenter.getResponsibles(),
                    responsible -> openResponsible(responsible));

            legacyOverviewView.attachHost(
                    frameProvider.getFrameLayout(),
                    hostListener);

            legacyOverviewView.setElearningButtonListener(this::onLegacyElearningButtonClick);
        }
    }

    private void setupViews() {
        bindOverviewViews();

        // The initial metrics come from the module's course import job id; values from the
        // presenter's metrics stream arrive later through the same setMetrics.
        if (presenter.getModule().isELearning()) {

            if (overviewView != null) {
                setMetrics(new ElearningMetrics(presenter.getModule().getCourseImportJobId()));
            }

            if (legacyOverviewView != null) {
                setMetrics(new ElearningMetrics(presenter.getModule().getCourseImportJobId()));
            }
        }
    }

    /**
     * Reloads for any result code; the result itself is not read.
     */
    private void onActivityResultReceived(ActivityResult result) {
        // Reload the overview when returning from the e-learning course
        presenter.loadOverview();
    }

    /**
     * Click handler for responsibles in the new layout, opening the responsible screen for this
     * module.
     */
    private void openResponsibleDetails(Responsible responsible) {
        startActivity(ResponsibleActivity.newIntent(
                getContext(),
                presenter.getModule().getId(),
                responsible));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_overview;
    }

    @Override
    protected int getAnalyticsScreenId() {
        // Uses the module id as the analytics screen id, so the presenter must be injected and its
        // module found.
        return presenter.getModule().getId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the module with this fragment as both the view and the argument source, then lets
        // the binder inject the presenter.
        appComponent.moduleFragmentBinder(new ModuleFragmentModule(this)).bindFragment(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showOverview() {
        // Called after a successful load, so the layouts are rebound with freshly queried data.
        bindOverviewViews();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setZoom(OverviewZoom zoom) {
        // The zoom may be null, since the presenter passes null when its zoom stream fails.
        if (overviewView != null) {
            overviewView.setZoom(zoom);
        }
        if (legacyOverviewView != null) {
            legacyOverviewView.setZoom(zoom);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRefreshing(Boolean refreshing) {
        // Posting runs the change later on the swipe layout's UI thread queue rather than in the
        // middle of the caller's work.
        binding.swipeRefresh.post(() -> applyRefreshing(refreshing));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showLoading() {
        // Turns the indicator on only when it is off; hideLoading mirrors this.
        if (!binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMetrics(ElearningMetrics metrics) {
        if (overviewView != null) {
            overviewView.setMetrics(metrics);
        }
        if (legacyOverviewView != null) {
            legacyOverviewView.setMetrics(metrics);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideLoading() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registers this fragment as the host's section state; onDetach puts back
        // OverviewVisibilityListener.NONE.
        if (context instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) context).setSectionState(this);
        }
        // Replaces the null-returning default frame with the host's frame for the layouts bound
        // later.
        if (context instanceof FrameLayoutProvider) {
            this.frameProvider = (FrameLayoutProvider) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Sets the screen title, shows the up arrow and inflates an empty menu.
        baseActivity.setTitle(getString(R.string.module_overview_title));
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The created view must be the fragment_overview layout for this binding to work.
        binding = FragmentOverviewBinding.bind(view);

        // Without a context no layout is built, and every later forwarding call skips both
        // layouts.
        if (getContext() != null) {
            if (presenter.isNewOverviewEnabled()) {
                overviewView = new OverviewLayout(getContext());

                binding.container.addView(overviewView);
            } else {
                legacyOverviewView =
                        new LegacyOverviewLayout(getContext());

                binding.container.addView(legacyOverviewView);
            }
        }

        // Must run before loadOverview: in ModulePresenterImpl, attach registers the presenter as
        // the interactor's load view and makes a fresh disposables container that loadOverview
        // then fills.
        presenter.attach();
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        // Binds the layouts with data already in local storage before the requested load finishes.
        setupViews();
        presenter.loadOverview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The host listener is taken here and dropped in onDestroyView, so it lives only as long
        // as the view.
        if (getContext() instanceof HeaderView.Listener) {
            this.hostListener = (HeaderView.Listener) getContext();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Resets to the no-op listener so the fragment keeps no host listener once its view is
        // gone.
        this.hostListener = HeaderView.Listener.NONE;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Clears the host's section state before detaching, undoing the registration made in
        // onAttach.
        if (getContext() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getContext()).setSectionState(OverviewVisibilityListener.NONE);
        }
        // Restores the null-returning provider so the host activity is no longer referenced after
        // detach.
        frameProvider = FrameLayoutProvider.NO_FRAME_PROVIDER;
        super.onDetach();
    }
}
