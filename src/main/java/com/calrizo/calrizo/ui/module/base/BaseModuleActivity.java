/*
 * Base activity for module screens that browse files. Subclasses supply the view binding,
 * presenter, module id and current fragment. onCreate inflates the binding, copies the shared
 * toolbar views into fields, creates the presenter and registers this as the edit toolbar
 * listener, in that order. Toolbar, adapter and bottom-sheet callbacks act on the current fragment
 * only when it is a FileListFragment and do nothing otherwise. Single-file actions such as copy,
 * move, details and history start other activities. Selection changes update the bottom edit
 * toolbar, the count text and the select-all checkbox, while sync state is shown by tinting the
 * sync menu item.
 */
package com.calrizo.calrizo.ui.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.binding.ActivityModuleBinding;
import com.calrizo.calrizo.binding.ActivityModuleContainerBinding;
import com.calrizo.calrizo.binding.ModuleToolbarBinding;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.core.utils.DrawableUtils;
import com.calrizo.calrizo.core.utils.FileUtils;
import com.calrizo.calrizo.core.utils.IntentUtils;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.IconTitleListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckListener;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListAdapter;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.calrizo.ui.module.toolbar.EditModeBottomToolbar;
import com.calrizo.calrizo.ui.module.toolbar.EditModeToolbarListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * createBinding must return an ActivityModuleBinding or an ActivityModuleContainerBinding, because
 * bindViews fills the view fields only from those two types.
 */
public abstract class BaseModuleActivity<Binding extends ViewBinding> extends BaseActivity implements ModuleView,
    FileListAdapter.OnSelectionListener, FileListAdapter.OnItemActionListener, EditModeToolbarListener, TitleCheckListener,
    IconTitleListener {

  protected Binding binding;

  /**
   * Bundle key under which createArgs stores the module id.
   */
  protected static final String ARG_MODULE_ID = "arg_module";

  /**
   * onSelectionChanged checks this field for null before using it, unlike the other view fields.
   */
  protected LinearLayout selectionBar;

  protected TextView pathView;

  protected TextView titleView;

  protected EditModeBottomToolbar editModeToolbar;

  protected LinearLayout syncLayout;

  protected LinearLayout defaultActionsLayout;

  protected TextView selectedCountView;

  protected Toolbar toolbar;

  protected CheckBox selectAllCheckBox;

  /**
   * Holds null until onCreate creates it and again after onDestroy. addPresenters adds whatever
   * value the field holds when it is called.
   */
  private BaseModulePresenter presenter = null;

  protected abstract int getModuleId();

  protected abstract BaseModulePresenter createPresenter();

  protected abstract Binding createBinding();

  public static Bundle createArgs(int moduleId) {
    Bundle args = new Bundle();
    args.putInt(ARG_MODULE_ID, moduleId);
    return args;
  }

  @Override
  public void setPath(String path) {
    pathView.setText(path);
  }

  @Override
  protected void initViews() {
    // Intentionally blank.
  }

  private void onSelectAllClick(View view) {
    applySelectAll();
  }

  private void onDataRefresh() {
  }

  /**
   * Runs from onCreate and again on every showTitle, so this activity is re-attached to the edit
   * toolbar after each title change.
   */
  private void bindListener() {
    editModeToolbar.setListener(this);
  }

  @Override
  public void onFolderClosed(FileModel file) {
    // Treats the parent folder as newly opened, so the title moves up one level. A null parent
    // shows the default title through updateTitle.
    onFolderOpened(GroupQueries.getFileById(file.getParentId()));
  }

  @Override
  public void onShowSelectedDetails() {
    // Shows details only for the file the list fragment reports as its single selection.
    if (getCurrentFragment() instanceof FileListFragment)
      onShowDetails(((FileListFragment) getCurrentFragment()).getSelectedFile());
  }

  @Override
  public void onFileChanged(FileModel file) {
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).refreshFiles();
  }

  @Override
  public void onFilesChanged() {
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).refreshFiles();
  }

  @Override
  public void onDeleteSelected() {
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).deleteSelected();
  }

  @Override
  public void onOpenSelected() {
    if (getCurrentFragment() instanceof FileListFragment) {
      List<FileModel> items = ((FileListFragment) getCurrentFragment()).getSelectedFiles();
      // Exactly one selected item opens through openFile, which checks that it exists on disk. Any
      // other count goes to openFiles as a list.
      if (items != null && items.size() == 1)
        openFile(items.get(0));
      else
        openFiles(items);
    }
  }

  @Override
  public void onDownloadSelected() {
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).downloadSelected();
  }

  @Override
  public void onShareSelected() {
    // Intentionally blank.
  }

  @Override
  public void onDownloadFile(FileModel file) {
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).downloadFile(file);
  }

  @Override
  public void onDeleteFile(FileModel file) {
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).deleteFile(file);
  }

  @Override
  public void onShareFile(FileModel file) {
    // Intentionally blank.
  }

  @Override
  public void onCopyFile(FileModel file) {
    // Copy passes ImportFileActivity.COPY and move passes MOVE as the last argument, so the two values must stay distinct.
    startActivity(ImportFileActivity.newIntent(this, presenter.getModuleId(), new ArrayList<FileModel>() {{
        add(file);
      }}, ImportFileActivity.COPY));
  }

  @Override
  public void onMoveFile(FileModel file) {
    startActivity(ImportFileActivity.newIntent(this, presenter.getModuleId(), new ArrayList<FileModel>() {{
        add(file);
      }}, ImportFileActivity.MOVE));
  }

  public void updateTitle(FileModel file) {
    int defResId;
    // Chooses the default title by concrete subclass, and it is used only when file is null. For
    // example, a GroupOverviewActivity with no folder open shows the group_files string.
    if (this instanceof CollaborationActivity || this instanceof ImportFileActivity)
      defResId = R.string.shared_folder;
    else if (this instanceof GroupOverviewActivity)
      defResId = R.string.group_files;
    else
      defResId = R.string.content;
    showTitle(file == null ? getString(defResId) : file.getName());
  }

  @Override
  public void onFolderOpened(FileModel file) {
    updateTitle(file);
  }

  @Override
  public void onVersionHistory(FileModel file) {
    startActivity(VersionHistoryActivity.newIntent(this, file));
  }

  protected void showTitle(String name) {
    // Writes to the custom title view only when an action bar exists, hiding the built-in title.
    // The data refresh and listener binding run either way.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      titleView.setText(name);
    }
    onDataRefresh();
    bindListener();
  }

  @Override
  public void onShowDetails(FileModel file) {
    startActivity(ItemDetailsActivity.newIntent(this, file));
  }

  /**
   * An empty list gives false. Otherwise the result is true only if no model is a folder, so files
   * plus a folder gives false, while two files gives true.
   */
  protected boolean containsOnlyFiles(List<FileModel> models) {
    boolean containsOnlyFiles = true;
    if (models.size() > 0) {
      for (FileModel model : models) {
        if (model.isFolder())
          containsOnlyFiles = false;
      }
      return containsOnlyFiles;
    }
    return false;
  }

  public void openFiles(List<FileModel> items) {
    // Any exception from building or starting the intent is logged and not shown to the user.
    try {
      startActivity(IntentUtils.createOpenFilesIntent(this, items));
    } catch (Exception e) {
      Timber.e(e, "Exception");
    }
  }

  /**
   * Selects or deselects all items of the current file list.
   */
  public void applySelectAll() {
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).selectAll(selectAllCheckBox.isChecked());
  }

  @Override
  public void onSelectionChanged(List<FileModel> files, boolean shouldHideDeleteOption, boolean allSelected) {
    // Options depend on whether exactly one item is selected, whether the selection holds only
    // files, and the caller's delete flag. files must not be null.
    editModeToolbar.updateOptions(files.size() == 1, containsOnlyFiles(files), shouldHideDeleteOption);
    // The count is formatted into the selected_items string with the default locale.
    selectedCountView.setText(String.format(Locale.getDefault(), getString(R.string.selected_items), files.size()));
    selectAllCheckBox.setChecked(allSelected);
    // A non-empty selection shows the selection bar and edit toolbar. An empty one removes both
    // from layout with GONE.
    if (files.size() > 0) {
      if (selectionBar != null)
        selectionBar.setVisibility(View.VISIBLE);
      editModeToolbar.setVisibility(View.VISIBLE);
    } else {
      if (selectionBar != null)
        selectionBar.setVisibility(View.GONE);
      editModeToolbar.setVisibility(View.GONE);
    }
  }

  /**
   * Both layouts include the same ModuleToolbarBinding, so the two branches assign the same fields
   * from different roots.
   */
  void bindViews() {
    if (binding instanceof ActivityModuleBinding) {
      ActivityModuleBinding moduleBinding =
          (ActivityModuleBinding) binding;

      editModeToolbar = moduleBinding.editModeToolbar;
      ModuleToolbarBinding toolbarBinding = moduleBinding.toolbarLayout;
      toolbar = toolbarBinding.toolbar;
      selectionBar = moduleBinding.selectionBar;
      titleView = toolbarBinding.titleText;
      pathView = toolbarBinding.pathText;
      defaultActionsLayout = toolbarBinding.defaultActions;
      syncLayout = toolbarBinding.syncLayout;
      selectedCountView = toolbarBinding.selectedCountText;
      selectAllCheckBox = toolbarBinding.selectAllCheckbox;
    } else if (binding instanceof ActivityModuleContainerBinding) {
      ActivityModuleContainerBinding containerBinding =
          (ActivityModuleContainerBinding) binding;

      editModeToolbar = containerBinding.editModeToolbar;
      ModuleToolbarBinding toolbarBinding = containerBinding.toolbarLayout;
      toolbar = toolbarBinding.toolbar;
      selectionBar = containerBinding.selectionBar;
      titleView = toolbarBinding.titleText;
      pathView = toolbarBinding.pathText;
      defaultActionsLayout = toolbarBinding.defaultActions;
      syncLayout = toolbarBinding.syncLayout;
      selectedCountView = toolbarBinding.selectedCountText;
      selectAllCheckBox = toolbarBinding.selectAllCheckbox;
    }
    // The listener runs after the checkbox has toggled, so applySelectAll reads the new checked
    // state.
    selectAllCheckBox.setOnClickListener(this::onSelectAllClick);
  }

  @Override
  public void onTitleRefreshRequested() {
    // The presenter answers by calling setPath with the group or module name.
    presenter.refreshTitle();
  }

  @Override
  public void showSyncProgress(boolean isSyncing) {
    // Sync mode swaps the default action layout for the sync layout and hides the sync menu item,
    // and leaving sync mode reverses this. findItem returns null if the menu lacks the item, and
    // the resulting NullPointerException is caught and logged.
    try {
      if (isSyncing) {
        defaultActionsLayout.setVisibility(View.GONE);
        syncLayout.setVisibility(View.VISIBLE);
        toolbar.getMenu().findItem(R.id.action_sync).setVisible(false);
      } else {
        syncLayout.setVisibility(View.GONE);
        defaultActionsLayout.setVisibility(View.VISIBLE);
        toolbar.getMenu().findItem(R.id.action_sync).setVisible(true);
      }
    } catch (NullPointerException e) {
      Timber.e(e, "Sync menu item probably null.");
    }
  }

  @Override
  public void openFile(FileModel file) {
    try {
      // The file opens only if it exists at its local absolute path, and the MIME type is derived
      // from the file name.
      File fileToOpen = new File(file.getAbsoluteFilePath());
      if (!fileToOpen.exists()) {
        Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
      } else {
        Intent intent = IntentUtils.createOpenFileIntent(this, FileUtils.getMimeType(file.getName()),
            file.getAbsoluteFilePath(), file.getName());
        startActivity(intent);
      }
    } catch (Exception e) {
      Timber.e(e, "Exception");
    }
  }

  @Override
  protected void addPresenters(List<BasePresenter> presenters) {
    presenters.add(presenter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before bindViews, and bindListener needs the editModeToolbar that
    // bindViews assigns.
    binding = createBinding();
    setContentView(binding.getRoot());
    bindViews();
    presenter = createPresenter();
    bindListener();
  }

  @Override
  protected void onDestroy() {
    // The toolbar is released before the superclass teardown, and the presenter reference is
    // cleared after it.
    editModeToolbar.release();
    super.onDestroy();
    presenter = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Import screens skip the sync icon. For the rest, the color comes from GroupQueries using
    // both this activity's module id and the presenter's.
    if (!(this instanceof ImportFileActivity))
      updateSyncIcon(GroupQueries.getSyncStatusColor(getModuleId(), presenter.getModuleId()));
  }

  public abstract Fragment getCurrentFragment();

  @Override
  public void onBackPressed() {
    // Back first leaves edit mode, then moves up one folder. Only when neither applies does the
    // default back behaviour run.
    if (getCurrentFragment() instanceof FileListFragment) {
      if (((FileListFragment) getCurrentFragment()).isInEditMode()) {
        ((FileListFragment) getCurrentFragment()).exitEditMode();
        return;
      }
      if (((FileListFragment) getCurrentFragment()).canNavigateUp()) {
        ((FileListFragment) getCurrentFragment()).navigateUp();
        return;
      }
    }
    super.onBackPressed();
  }

  @Override
  public void refreshSyncState() {
    // Refreshes the icon color the same way as onResume, then reloads the file list with
    // loadFiles(true).
    updateSyncIcon(GroupQueries.getSyncStatusColor(getModuleId(), presenter.getModuleId()));
    if (getCurrentFragment() instanceof FileListFragment)
      ((FileListFragment) getCurrentFragment()).loadFiles(true);
  }

  @Override
  public void onTitleCheckItemClicked(TitleCheckItem titleCheckItem, int position) {
    // Only shows a toast naming the chosen filter item.
    Toast.makeText(this, "Filtering: " + titleCheckItem.getTitle(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void updateSyncIcon(int color) {
    // Tints the ic_sync drawable with the given color. It does nothing when the menu or sync item
    // is absent.
    Menu menu = toolbar.getMenu();
    if (menu != null) {
      MenuItem item = menu.findItem(R.id.action_sync);
      if (item != null)
        item.setIcon((DrawableUtils.getTintedDrawable(this,
            R.drawable.ic_sync, color)));
    }
  }
}
