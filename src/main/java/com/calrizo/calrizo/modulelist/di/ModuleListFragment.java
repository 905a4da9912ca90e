/*
 * Shows a course's module list. A presenter loads module pages and filter data, and a view model
 * held by the activity receives filter, search and tag state and publishes the items the adapter
 * shows. On view creation the fragment gets the view model, binds the layout, builds the list,
 * sets up the toolbar and starts the presenter's filter streams, and it loads modules only on a
 * fresh start. The presenter calls back through ModuleListView to toggle the refresh spinner,
 * refresh the view model, and pass filter state, search text, tags and the filter count. Tablets
 * get a 2- or 3-column grid where headers span a row, and phones get a single column.
 */
package com.calrizo.calrizo.modulelist.di;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.binding.ModuleListBinding;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.h.base.BaseFragment;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.presentation.util.DrawableTintUtils;
import com.calrizo.calrizo.core.utils.IntentUtils;
import com.calrizo.calrizo.presentation.util.MenuTintUtils;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.modulelist.adapter.ModuleItemListener;
import com.calrizo.calrizo.ui.modulelist.adapter.ModuleListAdapter;
import com.calrizo.calrizo.ui.modulelist.adapter.items.ModuleListItem;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesPlaceholderActivity;
import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilterState;
import com.calrizo.calrizo.ui.modulelist.views.ModuleListViewModel;
import com.calrizo.calrizo.ui.modulelist.views.ModuleListViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class ModuleListFragment extends BaseFragment
    implements ModuleListView, ModuleItemListener {

  private ModuleListAdapter adapter;

  /**
   * Assigned by ModuleListPresenterInjector during injectComponent, which is why it is
   * package-visible rather than private.
   */
  ModulePresenter presenter;

  /**
   * Kept from onCreateOptionsMenu so updateFilterIcon can find the filter item later; while it is
   * null, icon updates are skipped.
   */
  private Menu optionsMenu;

  ModuleListBinding binding;
  private ModuleListViewModel viewModel;
  /**
   * Pull-to-refresh reloads every page from the service through the presenter.
   */
  private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener()
  {
      @Override
      public void onRefresh() {

          presenter.loadModules();
      }
  };

  /**
   * Sets the title and enables the options menu only when the host has an action bar.
   */
  private void setupToolbar() {
    if (getActionBarCompat() != null) {
      getActionBarCompat().setTitle(getString(R.string.module_title));
      setHasOptionsMenu(true);
    }
  }

  /**
   * Every emission from the view model counts as the latest state, so the empty view is
   * re-evaluated each time.
   */
  private void onModulesLoaded(final List<ModuleListItem> modules) {
    updateModules(modules, true);
  }

  public static ModuleListFragment newInstance() {
    return new ModuleListFragment();
  }

  @Override
  protected int getAnalyticsScreenId() {
    return 0;
  }

  /**
   * Returns null when the menu is missing, when it has no search item, or when that item's action
   * view is not a SearchView.
   */
  private SearchView findSearchView(final Menu menu) {
    if (menu == null) {
      return null;
    }

    MenuItem searchItem = menu.findItem(R.id.action_search);

    if (searchItem == null || !(searchItem.getActionView() instanceof SearchView)) {
      return null;
    }

    return (SearchView) searchItem.getActionView();
  }

  /**
   * Phones get one linear column at setup, and a configuration change leaves their manager as it
   * is. Tablets get a new grid on every call, with 2 columns in portrait and 3 in landscape, and
   * the grid is redrawn when it is rebuilt after rotation.
   */
  private void setupLayoutManager(final boolean calledInOnConfigurationChanged) {
    boolean isTablet = getResources().getBoolean(R.bool.isTablet);
    if (!isTablet) {
      if (!calledInOnConfigurationChanged) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      }
    } else {
      final int columns;
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        columns = 2;
      } else {
        columns = 3;
      }
      final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
      // A module takes one cell and a header spans a full row.
      layoutManager.setSpanSizeLookup(
          new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
              final int viewType = adapter.getItemViewType(position);
              switch (viewType) {
                case ModuleListItem.TYPE_MODULE:
                  return 1;
                case ModuleListItem.TYPE_HEADER:
                  // Example: in landscape a header returns 3 and fills the row, while each module
                  // takes 1 of the 3 cells.
                  return columns;
                default:
                  return -1;
              }
            }
          });
      binding.recyclerView.setLayoutManager(layoutManager);
      if (calledInOnConfigurationChanged) {
        binding.recyclerView.invalidate();
      }
    }
  }

  /**
   * When itemsAdded is false the empty view can only be hidden, never shown. When it is true the
   * view appears only if the adapter is empty. Its text reports no search results when the
   * presenter's filter or the view model reports filtering, and otherwise says there are no
   * modules.
   */
  private void updateEmptyState(final boolean itemsAdded) {
    if (binding.emptyView.getVisibility() == View.VISIBLE && !itemsAdded) {
      binding.emptyView.setVisibility(View.GONE);
    } else if (itemsAdded) {
      if (adapter.getItemCount() == 0) {
        boolean noSearchResults = presenter.hasActiveFilter() || viewModel.isFiltered();

        binding.emptyView.setText(noSearchResults
            ? R.string.no_filter_search_results
            : R.string.modules_empty);

        binding.emptyView.setVisibility(View.VISIBLE);
      } else {
        binding.emptyView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The adapter must exist before setupLayoutManager, because the tablet span lookup asks it for
   * view types; offline mode is read only once, here.
   */
  private void setupRecyclerView() {
    // Create adapter
    adapter = new ModuleListAdapter(new ArrayList<>());

    // pass offline mode
    adapter.setOfflineMode(presenter.isOfflineModeEnabled());

    binding.refreshLayout.setOnRefreshListener(refreshListener);
    binding.recyclerView.setHasFixedSize(true);
    setupLayoutManager(false);
    binding.recyclerView.setAdapter(adapter);
    adapter.setListener(this);
  }

  /**
   * Without an attached activity nothing is observed. The factory's course ID is -1 when the
   * session has none, and observation is tied to the view lifecycle.
   */
  private void observeViewModel() {
    if (getActivity() == null) {
      return;
    }

    viewModel = new ViewModelProvider(getActivity()).get(ModuleListViewModel.class);
    viewModel.loadForCourse(new ModuleListViewModelFactory(presenter.getCourseId()));
    viewModel.modules.observe(getViewLifecycleOwner(), this::onModulesLoaded);
  }

  @Override
  public void setFilterCount(int count) {
    updateFilterIcon(count);
  }

  /**
   * Replaces the adapter's items, then updates the empty view; when isLatestState is false the
   * empty view can only be hidden.
   */
  public void updateModules(final List<ModuleListItem> modules, final boolean isLatestState) {
    adapter.setItems(modules);
    updateEmptyState(isLatestState);
  }

  @Override
  public void applyFilter(final ModuleFilterState state) {
    viewModel.setFilterState(state);
  }

  @Override
  public void refreshModules() {
    viewModel.refreshModules(presenter.getCourseId());
  }

  /**
   * Retints the filter icon using the active filter count; this is skipped until the menu exists,
   * or when the menu has no filter item.
   */
  public void updateFilterIcon(final int filters) {
    if (optionsMenu != null) {
      MenuItem filterItem = optionsMenu.findItem(R.id.action_filter_tag);

      if (filterItem != null) {
        filterItem.setIcon(
            DrawableTintUtils.tintDrawable(requireContext(),
                R.drawable.ic_filter, filters)
        );
      }
    }
  }

  @Override
  protected void injectComponent(final AppComponent appComponent) {
    // Builds the module with this fragment as the ModuleListView that the presenter receives, then
    // fills the presenter field.
    appComponent.moduleListComponent(new ModuleListModule(this)).inject(this);
  }

  @Override
  protected void addPresenters(final List<BasePresenter> basePresenters) {
    basePresenters.add(presenter);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_module_list;
  }

  @Override
  public void addTag(final ModuleTagsDb moduleTag) {
    presenter.addTag(moduleTag);
  }

  @Override
  public void setSearchQuery(final String query) {
    viewModel.setSearchQuery(query);
  }

  @Override
  public void showLoading() {
    // The check avoids setting the spinner again when it is already refreshing.
    if (!binding.refreshLayout.isRefreshing()) {
      binding.refreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void showTags(List<ModuleTagsDb> tags) {
    viewModel.setTags(tags);
  }

  @Override
  public void hideLoading() {
    if (binding.refreshLayout.isRefreshing()) {
      binding.refreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Rebuilds the tablet grid so the column count follows the new orientation.
    setupLayoutManager(true);
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(R.menu.menu_module_list, menu);
    MenuTintUtils.tintMenu(getContext(), menu, R.color.white);
    // Text typed in this search view reaches the view model through the presenter's onQueryChanged
    // and this fragment's setSearchQuery.
    presenter.bindSearchView(findSearchView(menu));

    optionsMenu = menu;

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onDestroy() {
    if (adapter != null) {
      // Unregisters this fragment as the adapter's item listener; the adapter is null if the view
      // was never set up.
      adapter.removeListener(this);
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_filter_tag:
        // Opens the filter screen, and the item still falls through to the superclass handler.
        startActivity(FilterModulesPlaceholderActivity.newIntent(getContext()));
            break;
      default:
            break;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    // Stops any refresh spinner that is still running when the screen leaves the foreground.
    hideLoading();
    super.onPause();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    observeViewModel();
    binding = ModuleListBinding.bind(view);
    setupRecyclerView();
    setupToolbar();
    // In ModulePresenterImpl this subscribes the filter state, tag and filter count streams, which
    // feed applyFilter, showTags and setFilterCount.
    presenter.sendAnalyticsEvent();

    // Only a fresh start fetches pages; after recreation the list comes from the activity-scoped
    // view model's stream.
    if (savedInstanceState == null) {
      presenter.loadModules();
    }
  }

  @Override
  public void openModule(final ModuleDb module) {
    // Supported types open the in-app overview by module ID. Other types open the web URL from the
    // presenter, which is empty when no current domain is stored.
    final boolean supportedModuleType = module.isSupportedModuleType();
    startActivity(
        supportedModuleType
            ? ModuleOverviewActivity.newIntent(getContext(), module.getId())
            : IntentUtils.viewUrl(presenter.getModuleUrl(module)));
  }

}
