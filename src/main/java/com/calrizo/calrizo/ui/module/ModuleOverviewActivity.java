/*
 * Hosts one module's screen: a ViewPager (pages handled here as indexes 0 to 3) switched by a
 * bottom navigation bar, two toolbars sharing one weighted row, and a selection bar that replaces
 * the navigation while files are selected. onCreate needs the injected presenter: it initializes
 * it, builds the views and pager, then refreshes. Page changes from the pager or the navigation
 * funnel into onTabSelected, which clears selection, swaps the options menu, updates the sync
 * badge and stores the page index that resetToolbar later reads. File actions from sheets, the
 * selection bar and the toolbar are forwarded to the file list fragment found by tag, or launch
 * other screens. Child fragments register a section navigator, toolbar listener and visibility
 * listener through setters.
 */
package com.calrizo.calrizo.ui.module;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calrizo.digicomp.R;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.calrizo.h.base.BaseFragment;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.core.utils.BottomNavigationBadgeUtils;
import com.calrizo.calrizo.core.utils.FileUtils;
import com.calrizo.calrizo.core.utils.IconBadgeUtils;
import com.calrizo.calrizo.core.utils.IntentUtils;
import com.calrizo.calrizo.core.utils.SyncManager;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.databinding.ActivityModuleOverviewBinding;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.IconTitleListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckListener;
import com.calrizo.calrizo.ui.common.views.selection.bar.SelectionBarListener;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.content.files.FileListController;
import com.calrizo.calrizo.ui.module.content.section.SectionFragment;
import com.calrizo.calrizo.ui.module.content.section.SectionNavigator;
import com.calrizo.calrizo.ui.module.content.toolbar.ContentToolbarListener;
import com.calrizo.calrizo.ui.module.documents.list.FileOptionsSheet;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.module.overviewsection.FrameLayoutProvider;
import com.calrizo.calrizo.ui.module.overviewsection.OverviewVisibilityListener;
import com.calrizo.calrizo.ui.module.pager.ModulePagerAdapter;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.calrizo.ui.module.schedule.ScheduleListener;
import com.calrizo.calrizo.ui.module.toolbar.ToolbarListener;
import com.calrizo.calrizo.ui.module.viewer.ViewerListener;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ModuleOverviewActivity extends BaseActivity implements ModuleOverviewView, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener,
        ViewPager.OnPageChangeListener, TitleCheckListener,
        IconTitleListener,
        FileOptionsSheet.ActionListener, ViewerListener,
        FrameLayoutProvider,
        SyncManager.Listener,
        ToolbarListener,
        SelectionBarListener,
        FileOptionsSheet.StateListener,
        ScheduleListener,
        ModuleChromeListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_module_overview;
    }

    /**
     * Null until setupPager runs; getCurrentFragment, getFragmentAt and updateOptionsMenu check
     * for that and return null or do nothing.
     */
    private ModulePagerAdapter pagerAdapter;
    /**
     * Package-private so ModuleOverviewInjector can assign it directly; it must be set before
     * onCreate calls initialize.
     */
    ModuleOverviewPresenter presenter;
    ActivityModuleOverviewBinding binding;
    /**
     * These three start as no-op instances and are replaced through their setters, so calls made
     * before a fragment registers need no null checks.
     */
    private OverviewVisibilityListener sectionState = OverviewVisibilityListener.NONE;
    private SectionNavigator overviewFragmentHost = SectionNavigator.EMPTY;
    private ContentToolbarListener toolbarListener = ContentToolbarListener.EMPTY;

    /**
     * Only the module id is stored, so ModuleOverviewModule later yields a null folder and a
     * section id of -1.
     */
    public static Intent newIntent(Context context, int moduleId) {
        Intent intent = new Intent(context, ModuleOverviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("arg_module", moduleId);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Same keys that ModuleOverviewModule reads back: the folder GUID is resolved to a FileModel
     * there, and the section id is passed on to the pager adapter.
     */
    public static Intent newIntentWithFolder(Context context, int moduleId, String folderGroupGuid, int sectionId) {
        Intent intent = new Intent(context, ModuleOverviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("arg_module", moduleId);
        bundle.putString("arg_folder", folderGroupGuid);
        bundle.putInt("arg_section_id", sectionId);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Finds the file list by its tag in the activity's fragment manager; returns null when it is
     * absent or not a FileListController, which makes every forwarding method below do nothing.
     */
    private FileListController getContentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        if (fragment instanceof FileListController) {
            return (FileListController) fragment;
        }
        return null;
    }

    private LinearLayout.LayoutParams createWeightedParams(float weight) {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                weight
        );
    }

    /**
     * Only acts while the default toolbar is visible, so calls made while it is hidden leave the
     * action bar unchanged.
     */
    private void setHomeEnabled(boolean enabled) {
        if (binding.defaultToolbar.toolbar.getVisibility() == View.VISIBLE && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * Splits a row of weight 3 between the toolbars: visible gives default 2 and select 1 (select
     * subtitle hidden), gone gives default 0 and select 3 (subtitle shown).
     */
    private void setSearchBarVisibility(int visibility) {
        binding.contentLayout.setWeightSum(3);
        binding.defaultToolbar.toolbar.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            binding.defaultToolbar.toolbar.setLayoutParams(createWeightedParams(2f));
            binding.selectToolbar.toolbar.setLayoutParams(createWeightedParams(1f));
            binding.selectToolbar.subtitle.setVisibility(View.GONE);
        } else {
            binding.defaultToolbar.toolbar.setLayoutParams(createWeightedParams(0f));
            binding.selectToolbar.toolbar.setLayoutParams(createWeightedParams(3f));

            binding.selectToolbar.subtitle.setVisibility(View.VISIBLE);
            // In the hidden case home-as-up is enabled here directly, bypassing setHomeEnabled's
            // visibility check.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Common work for any page change; the stored index is what setTitleForPage uses when
     * resetToolbar runs later.
     */
    private void onTabSelected(int position) {
        leaveSelectionMode();
        notifyFragmentSelected(position);
        updateOptionsMenu(position);
        // Recounts the module's pending sync items from the database on every page change so the
        // badge and icon stay current.
        updateSyncCount(GroupQueries.countSyncItems(1, presenter.getModuleId()));
        presenter.setPageIndex(position);
    }

    private void setupViews() {
        // The select toolbar becomes the support action bar, so menu, title and home-arrow changes
        // below apply to it rather than to the default toolbar.
        setSupportActionBar(binding.selectToolbar.toolbar);
        setupToolbar();
        resetToolbar();

        binding.bottomNavigation.getMenu().clear();
        // The menu is cleared first so that inflating the e-learning or regular menu never appends
        // to items already present.
        binding.bottomNavigation.inflateMenu(presenter.isELearning() ? R.menu.menu_overview_elearning_bottom : R.menu.menu_module_overview_bottom);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigation.setOnNavigationItemReselectedListener(this);
        setupListeners();

        binding.selectToolbar.selectAllCheckBox.setOnClickListener(this::onSelectClick);
    }

    /**
     * True when no element is a folder; an empty list yields true.
     */
    private boolean allFiles(List<FileModel> fileModels) {
        for (FileModel model : fileModels) {
            if (model.isFolder()) {
                return false;
            }
        }

        return true;
    }

    private void onSelectClick(@SuppressWarnings("unused") View view) {
        toggleSelectAll();
    }

    private void onNavigateBack(@SuppressWarnings("unused") View view) {
        finish();
    }

    /**
     * Only pages that extend BaseFragment send an analytics event.
     */
    private void notifyFragmentVisible() {
        if (getCurrentFragment() instanceof BaseFragment) {
            ((BaseFragment) getCurrentFragment()).sendAnalyticsEvent();
        }
    }

    /**
     * The badge sits on the content item and is shown only for a positive count while the current
     * page is not a SectionFragment; a count of 0, or being on that page, removes it.
     */
    private void setSyncBadge(int count) {
        boolean isContent = getCurrentFragment() instanceof SectionFragment;
        if (count > 0 && !isContent) {
            BottomNavigationBadgeUtils.showBadge(this, binding.bottomNavigation, R.id.action_content, count);
        } else {
            BottomNavigationBadgeUtils.removeBadge(binding.bottomNavigation, R.id.action_content);
        }
    }

    private void setupListeners() {
        binding.selectionBar.setListener(this);
    }

    /**
     * Page indexes outside 0 to 3 leave the title text unchanged.
     */
    private void setTitleForPage(int pageIndex) {
        switch (pageIndex) {
            case 0:
                binding.selectToolbar.pageTitle.setText(getString(R.string.module_overview_title));
                break;
            case 1:
                binding.selectToolbar.pageTitle.setText(R.string.content);
                break;
            case 2:
                binding.selectToolbar.pageTitle.setText(getString(R.string.schedule));
                break;
            case 3:
                binding.selectToolbar.pageTitle.setText(getString(R.string.more));
                break;
        }
    }

    private void setupToolbar() {
        binding.defaultToolbar.sectionTitle.setText(getString(R.string.content));
        binding.defaultToolbar.moduleName.setText(presenter.getModuleName());
        binding.defaultToolbar.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material));
        binding.defaultToolbar.toolbar.setNavigationOnClickListener(this::onNavigateBack);

        // Starts with the default toolbar hidden, giving the select toolbar the full weight of 3.
        hideToolbar();
    }

    private void setupPager() {
        pagerAdapter = new ModulePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(presenter.getModuleId(),
                presenter.getFolder(),
                presenter.getModule(),
                presenter.getSectionId());


        binding.viewPager.setAdapter(pagerAdapter);
        // With N pages a limit of N-1 keeps every page alive, so registered fragments stay
        // available for getFragmentAt; for 4 pages the limit is 3.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        binding.viewPager.setCurrentItem(presenter.getPageIndex());
        // Assumes the bottom menu items are in the same order as the pager pages, since the same
        // index is used for both.
        binding.bottomNavigation.getMenu().getItem(presenter.getPageIndex()).setChecked(true);

        // Called explicitly because the page-change listener is only attached in onStart, so
        // setCurrentItem above does not reach onPageSelected.
        onTabSelected(binding.viewPager.getCurrentItem());
    }


    @Override
    protected void inflateLayout() {
        binding = ActivityModuleOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Only refreshes when the visible page is a SectionFragment; file changes made elsewhere are
     * not pushed to other pages.
     */
    public void notifyContentFragment() {
        if (getCurrentFragment() instanceof SectionFragment) {
            ((SectionFragment) getCurrentFragment()).refresh();
        }
    }

    /**
     * Leaves selection mode in the files fragment.
     */
    public void leaveSelectionMode() {
        if (getContentFragment() != null &&
                getContentFragment().isSelectionMode()) {
            getContentFragment().exitSelectionMode();
        }
    }

    /**
     * Returns null before setupPager or when the adapter has no registered fragment for the
     * current index.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getRegisteredFragment(binding.viewPager.getCurrentItem());
        }

        return null;
    }

    public Fragment getFragmentAt(int position) {
        if (pagerAdapter != null) {
            return pagerAdapter.getRegisteredFragment(position);
        }

        return null;
    }


    @Override
    public void showParticipants() {
        // Show participants view
        Bundle extras = getIntent().getExtras();
        // Returns silently when the intent carries no module id.
        if (extras == null || extras.get("arg_module") == null) return;

        startActivity(ParticipantsActivity.newIntent(this, extras.getInt("arg_module")));
    }

    @Override
    protected int getModuleId() {
        return presenter.getModuleId();
    }

    @Override
    public SearchView getSearchView() {
        if (binding.selectToolbar.toolbar.getMenu() != null) {
            MenuItem searchItem = binding.selectToolbar.toolbar.getMenu().findItem(R.id.action_search);
            if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
                return (SearchView) searchItem.getActionView();
            }
        }

        return null;
    }

    /**
     * Swaps the sync button and progress indicator and toggles the sync menu item to match.
     */
    @Override
    public void setSyncing(boolean enabled) {
        try {
            if (enabled) {
                binding.defaultToolbar.syncButton.setVisibility(View.GONE);
                binding.selectToolbar.syncProgress.setVisibility(View.VISIBLE);
                binding.selectToolbar.toolbar.getMenu().findItem(R.id.action_sync).setVisible(false);
            } else {
                binding.selectToolbar.syncProgress.setVisibility(View.GONE);
                binding.defaultToolbar.syncButton.setVisibility(View.VISIBLE);
                binding.selectToolbar.toolbar.getMenu().findItem(R.id.action_sync).setVisible(true);
            }
        } catch (NullPointerException e) {
            Timber.e(e, "Sync menu item probably null.");
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The module wraps this activity so its providers can read the launch intent's extras.
        appComponent
                .moduleOverviewComponent(new ModuleOverviewModule(this))
                .inject(this);
    }

    @Override
    protected void addPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    public void onSelectionChanged(List<FileModel> selectedItems, boolean showUnblock, boolean allSelected) {
        // Arguments to the selection bar: whether exactly one item is selected, whether the
        // selection has no folders, and whether unblock is offered.
        binding.selectionBar.updateState(selectedItems.size() == 1, allFiles(selectedItems), showUnblock);
        binding.selectToolbar.selectedCount.setText(String.format(Locale.getDefault(), getString(R.string.selected_items), selectedItems.size()));
        binding.selectToolbar.selectAllCheckBox.setChecked(allSelected);

        // Any selection replaces the bottom navigation with the selection bar; an empty one
        // restores the navigation.
        if (selectedItems.size() > 0) {
            binding.bottomNavigation.setVisibility(View.GONE);
            binding.selectionBar.setVisibility(View.VISIBLE);
        } else {
            binding.selectionBar.setVisibility(View.GONE);
            binding.bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCollaboration() {
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.get("arg_module") == null) return;
        // With groups the group list opens; otherwise collaboration opens with a null third
        // argument.
        if (presenter.hasGroups()) {
            startActivity(GroupListActivity.newIntent(this, extras.getInt("arg_module")));
        } else {
            startActivity(CollaborationActivity.newIntent(this, extras.getInt("arg_module"), null));
        }
    }

    public void setOverviewFragmentHost(SectionNavigator host) {
        this.overviewFragmentHost = host;
    }

    public void setToolbarListener(ContentToolbarListener listener) {
        this.toolbarListener = listener;
    }


    /**
     * Resets the toolbar, then enables the home arrow only for a non-null model before handing the
     * model to the registered section navigator.
     */
    public void showFileDetails(FileModel model) {
        resetToolbar();
        setHomeEnabled(model != null);

        overviewFragmentHost.openFolder(model);
    }


    public void setSectionState(OverviewVisibilityListener sectionState) {
        this.sectionState = sectionState;
    }

    /**
     * Title text comes from pageTitle rather than the action bar title; the selection bar listener
     * is re-attached each time.
     */
    protected void resetToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitleForPage(presenter.getPageIndex());
        }
        setupListeners();
    }

    @Override
    public void hideToolbar() {
        setSearchBarVisibility(View.GONE);
    }

    @Override
    public void renameSelected() {
        FileModel model = null;
        if (getContentFragment() != null) {
            model = getContentFragment().getSelectedFile();
        }

        if (model != null) {
            renameFile(model);
        }
    }

    /**
     * Only the fragment at updateFor contributes menu items; for updateFor 2 with 4 pages, items
     * 0, 1 and 3 are set false. The menu is then rebuilt.
     */
    public void updateOptionsMenu(int updateFor){
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); ++i) {
                pagerAdapter.getItem(i).setHasOptionsMenu(i == updateFor);
            }
            invalidateOptionsMenu();
        }
    }

    @Override
    public void showToolbar() {
        setSearchBarVisibility(View.VISIBLE);
    }

    @Override
    public void renameFile(FileModel model) {
        if (getContentFragment() != null) {
            getContentFragment().renameFile(model);
        }
    }


    @Override
    public void setSubtitle(String title) {
        binding.selectToolbar.subtitle.setText(title);
    }

    public void toggleSelectAll() {
        if (getContentFragment() != null) {
            // The checkbox has already toggled when its click listener runs, so its new state
            // decides select-all or deselect-all.
            getContentFragment().setAllSelected(binding.selectToolbar.selectAllCheckBox.isChecked());
        }
    }

    @Override
    public void moveFile(FileModel model) {
        // Wraps the single file in a one-element list; MOVE and COPY differ only in the mode
        // constant passed to ImportFileActivity.
        startActivity(ImportFileActivity.newIntent(this, presenter.getModuleId(), new ArrayList<FileModel>() {{
            add(model);
        }}, ImportFileActivity.MOVE));
    }

    @Override
    public void copyFile(FileModel model) {
        startActivity(ImportFileActivity.newIntent(this, presenter.getModuleId(), new ArrayList<FileModel>() {{
            add(model);
        }}, ImportFileActivity.COPY));
    }

    @Override
    public void onFileUpdated(FileModel model) {
        notifyContentFragment();
    }

    @Override
    public void onFileClicked(FileModel model) {

    }

    @Override
    public void onFileLongClicked(FileModel model) {

    }

    /**
     * Only page 2 gets a notification, and only when its registered fragment is a
     * ScheduleFragment.
     */
    public void notifyFragmentSelected(int position) {
        if (position == 2 && getFragmentAt(2) != null && getFragmentAt(2) instanceof ScheduleFragment) {
            ((ScheduleFragment) getFragmentAt(2)).onPageShown();
        }
    }

    /**
     * setCurrentItem fires onPageSelected only when the page actually changes and the listener is
     * attached, so leaving selection and notifying here cover the other cases; on a change they
     * run twice.
     */
    public void selectTab(int position) {
        leaveSelectionMode();
        notifyFragmentSelected(position);
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {

    }

    /**
     * Ignored unless the current page is a SectionFragment; a disabled item shows a toast and
     * changes neither title nor section.
     */
    @Override
    public void onTitleCheckItemClicked(TitleCheckItem titleCheckItem, int position) {
        if (getCurrentFragment() instanceof SectionFragment) {
            if (titleCheckItem.isDisabled()) {
                Toast.makeText(this, getString(R.string.section_disabled), Toast.LENGTH_SHORT).show();
            } else {
                binding.selectToolbar.pageTitle.setText(titleCheckItem.getTitle());
                ((SectionFragment) getCurrentFragment()).selectSection(titleCheckItem.getId());
            }
        }
    }

    @Override
    public void openParentFolder(FileModel model) {
        // The parent is looked up by id; a null result disables the home arrow and passes null to
        // the section navigator.
        openFolder(GroupQueries.getFileById(model.getParentId()));
    }

    @Override
    public void openFolder(FileModel model) {
        showFileDetails(model);
    }

    /**
     * Updates both the bottom navigation badge and a badged sync icon in the toolbar menu, when
     * that item exists.
     */
    @Override
    public void updateSyncCount(int number) {
        setSyncBadge(number);

        Menu menu = binding.selectToolbar.toolbar.getMenu();
        if (menu != null) {
            MenuItem syncItem = menu.findItem(R.id.action_sync);
            if (syncItem != null) {
                syncItem.setIcon(IconBadgeUtils.createBadgedIcon(ModuleOverviewActivity.this, R.drawable.ic_sync, number));
            }
        }
    }

    public void refreshTab() {
        onTabSelected(binding.viewPager.getCurrentItem());
    }

    @Override
    public void showItemDetails(FileModel model) {
        startActivity(ItemDetailsActivity.newIntent(this, model));
    }

    @Override
    public void showSelectedDetails() {
        FileModel model = null;
        if (getContentFragment() != null) {
            model = getContentFragment().getSelectedFile();
        }

        if (model != null) {
            showItemDetails(model);
        }
    }

    @Override
    public void openSelected() {
        // Defaults to an empty list so that, without a file list fragment, openFiles still
        // receives a list.
        List<FileModel> files = new ArrayList<>();

        if (getContentFragment() != null) {
            files = getContentFragment().getSelectedFiles();
        }

        // Exactly one selected file goes through openFile with its existence and MIME checks; zero
        // or several go to openFiles.
        if (files != null && files.size() == 1) {
            openFile(files.get(0));
        } else {
            openFiles(files);
        }
    }

    @Override
    public void showVersionHistory(FileModel model) {
        startActivity(VersionHistoryActivity.newIntent(this, model));
    }

    @Override
    public void deleteSelected() {
        if (getContentFragment() != null) {
            getContentFragment().deleteSelected();
        }
    }

    @Override
    public void downloadSelected() {
        if (getContentFragment() != null) {
            getContentFragment().downloadSelected();
        }
    }

    /**
     * Any exception while building or starting the intent is logged instead of propagating.
     */
    public void openFiles(List<FileModel> files) {
        try {
            startActivity(IntentUtils.createOpenFilesIntent(ModuleOverviewActivity.this, files));
        } catch (Exception e) {
            Timber.e(e, "Exception");
        }
    }

    @Override
    public void onContentChanged() {
        notifyContentFragment();
    }

    /**
     * Entering adds fullscreen, keep-screen-on and hardware-acceleration flags plus low-profile
     * system UI; leaving clears the first two and restores visible system UI.
     */
    @Override
    public void setFullScreen(boolean isFullScreen) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (isFullScreen) {
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attributes.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            attributes.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            getWindow().setAttributes(attributes);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attributes);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Search state goes to both the file list fragment and the registered toolbar listener.
     */
    @Override
    public void onSearchExpanded() {
        if (getContentFragment() != null) {
            getContentFragment().onSearchExpanded();
        }
        toolbarListener.onSearchExpanded();
    }

    @Override
    public void onSearchCollapsed() {
        if (getContentFragment() != null) {
            getContentFragment().onSearchCollapsed();
        }
        toolbarListener.onSearchCollapsed();
    }

    @Override
    public void copySelected() {
        if (getContentFragment() != null) {
            getContentFragment().copySelected();
        }
    }

    @Override
    public void showGrades() {

        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.get("arg_module") == null) return;

        startActivity(ModuleGradesActivity.newIntent(this, extras.getInt("arg_module")));
    }

    @Override
    public FrameLayout getFrameLayout() {
        return binding.fragmentContainer;
    }

    @Override
    public void openFile(FileModel model) {
        try {
            File localFile = new File(model.getAbsoluteFilePath());
            // A missing local copy only shows a toast; no download is attempted.
            if (!localFile.exists()) {
                Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                return;
            }

            // The MIME type is derived from the file name, not its content.
            String mimeType = FileUtils.getMimeType(model.getName());

            startActivity(IntentUtils.createOpenFileIntent(ModuleOverviewActivity.this, mimeType, model.getAbsoluteFilePath(), model.getName()));
        } catch (Exception e) {
            Timber.e(e, "Exception");
        }
    }

    @Override
    public void shareSelected() {
        if (getContentFragment() != null) {
            getContentFragment().shareSelected();
        }
    }

    @Override
    public void moveSelected() {
        if (getContentFragment() != null) {
            getContentFragment().moveSelected();
        }
    }

    @Override
    public void unblockSelected() {
        if (getContentFragment() != null) {
            getContentFragment().unblockSelected();
        }
    }

    @Override
    public void onRefreshRequested() {
        presenter.refresh();
    }

    @Override
    public void refreshSyncCount() {
        updateSyncCount(GroupQueries.countSyncItems(1, presenter.getModuleId()));
    }

    @Override
    public void setToolbarTitle(String title) {
        binding.defaultToolbar.sectionTitle.setText(R.string.content);
    }

    @Override
    public void downloadFile(FileModel model) {
        if (getContentFragment() != null) {
            getContentFragment().downloadFile(model);
        }
    }

    @Override
    public void deleteFile(FileModel model) {
        if (getContentFragment() != null) {
            getContentFragment().deleteFile(model);
        }
    }


    @Override
    public void onDateSelected(Date date) {
        if (getCurrentFragment() instanceof ScheduleFragment) {
            ((ScheduleFragment) getCurrentFragment()).showDate(date);
        }
    }

    /**
     * Does nothing unless a SectionFragment is current and the presenter enables completion; the
     * item is then shown only on tablets in landscape with a section open, with icon and title
     * reflecting completion.
     */
    public void updateCompleteSectionItem() {
        if (getCurrentFragment() instanceof SectionFragment && presenter.isSectionCompletionEnabled()) {
            Menu menu = binding.selectToolbar.toolbar.getMenu();
            if (menu != null) {
                MenuItem completeSectionItem = menu.findItem(R.id.action_complete_section);
                if (completeSectionItem != null) {
                    if (getResources().getBoolean(R.bool.isTablet) &&
                            getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
                            overviewFragmentHost.isSectionOpen()) {
                        if (overviewFragmentHost.isSectionCompleted()) {
                            completeSectionItem.setIcon(R.drawable.ic_complete_on);
                            completeSectionItem.setTitle(R.string.completed);
                        } else {
                            completeSectionItem.setIcon(R.drawable.ic_complete_off);
                            completeSectionItem.setTitle(R.string.complete_section);
                        }

                        completeSectionItem.setVisible(true);
                    } else {
                        completeSectionItem.setVisible(false);
                    }

                }

            }

        }
    }

    /**
     * Hides the select-mode item when hide is true; does nothing if the menu lacks it.
     */
    public void updateSelectModeItem(boolean hide) {
        Menu menu = binding.selectToolbar.toolbar.getMenu();
        if (menu != null) {
            MenuItem selectModeItem = menu.findItem(R.id.action_select_mode);
            if (selectModeItem != null) {
                selectModeItem.setVisible(!hide);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setTitle(String title) {
        binding.selectToolbar.pageTitle.setText(title);
    }

    @Override
    public void setHomeButtonVisible(boolean isVisible) {
        setHomeEnabled(isVisible);
    }

    @Override
    public void onBackPressed() {
        // Only page 1 can consume back: first by leaving selection mode, otherwise by letting the
        // section navigator go back. Other pages fall through to the default behaviour.
        boolean consumed = false;
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                break;
            case 1:
                consumed = getContentFragment() != null && getContentFragment().isSelectionMode();
                if (consumed) {
                    getContentFragment().exitSelectionMode();
                } else if(overviewFragmentHost.canGoBack()) {
                    consumed = overviewFragmentHost.goBack();
                }
                break;
            case 2:
                break;

            case 3:
                break;
        }

        // Unconsumed presses reach the superclass, which normally finishes the activity.
        if (!consumed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews, which reads the module name and e-learning flag from the
        // presenter.
        presenter.initialize();
        setupViews();
        // The pager is built after the views so onTabSelected can use the bottom navigation and
        // toolbar menu.
        setupPager();
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        // The selection bar is released before the superclass tears down the activity.
        binding.selectionBar.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the section state reports the overview as visible, the back key is swallowed here
        // and never reaches onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sectionState.isOverviewVisible()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the four navigation items to pages 0 to 3; unknown ids return false, so the item is not
     * shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_overview) {
            selectTab(0);
            return true;
        } else if (item.getItemId() == R.id.action_content) {
            selectTab(1);
            return true;
        } else if (item.getItemId() == R.id.action_schedule) {
            selectTab(2);
            return true;
        } else if (item.getItemId() == R.id.action_more) {
            selectTab(3);
            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow follows the same path as the system back button, including
        // selection exit and section navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bottom navigation in step when the page changes by swiping.
        binding.bottomNavigation.getMenu().getItem(position).setChecked(true);

        if (position == 0) {
            onTabSelected(0);
            notifyFragmentVisible();
        } else if (position == 1) {
            onTabSelected(1);
            notifyFragmentVisible();
        } else if (position == 2) {
            onTabSelected(2);
            notifyFragmentVisible();
        } else if (position == 3) {
            onTabSelected(3);
            notifyFragmentVisible();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-notifies the current page and recounts sync items each time the screen returns to the
        // foreground.
        notifyFragmentSelected(binding.viewPager.getCurrentItem());
        updateSyncCount(GroupQueries.countSyncItems(1, presenter.getModuleId()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached only while started and removed in onStop, so page changes made
        // in onCreate do not trigger onPageSelected.
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onStop() {
        binding.viewPager.removeOnPageChangeListener(this);
        super.onStop();
    }
}
