/*
 * Looks up the views of the module overview screen once, when inflate builds the binding, and
 * exposes them as final fields. The two toolbars share one set of ids, so each is wrapped in
 * ToolbarViews. ToolbarViews searches only inside its own toolbar, which keeps the title, count
 * and sync views of the default and selection toolbars apart. The layout root must be a
 * FrameLayout, or the cast in inflate throws ClassCastException.
 */
package com.calrizo.calrizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calrizo.calrizo.ui.common.views.selection.bar.SelectionBar;
import com.calrizo.digicomp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Typed references into the activity_module_overview layout. */
public final class ActivityModuleOverviewBinding implements ViewBinding {
  /** One of the two toolbars; the views it lacks are null. */
  public static final class ToolbarViews {
    public final Toolbar toolbar;
    public final TextView sectionTitle, moduleName, pageTitle, subtitle, selectedCount;
    public final View syncButton, syncProgress;
    public final CheckBox selectAllCheckBox;

    /**
     * A null toolbar, which happens when the layout lacks default_toolbar or select_toolbar,
     * throws NullPointerException at the first lookup. An id missing inside the toolbar just
     * leaves that field null.
     */
    ToolbarViews(Toolbar toolbar) {
      this.toolbar = toolbar;
      sectionTitle = toolbar.findViewById(R.id.section_title);
      moduleName = toolbar.findViewById(R.id.module_name);
      syncButton = toolbar.findViewById(R.id.sync_button);
      pageTitle = toolbar.findViewById(R.id.page_title);
      subtitle = toolbar.findViewById(R.id.subtitle);
      selectedCount = toolbar.findViewById(R.id.selected_count);
      selectAllCheckBox = toolbar.findViewById(R.id.select_all);
      syncProgress = toolbar.findViewById(R.id.sync_progress);
    }
  }

  private final FrameLayout rootView;
  public final LinearLayout contentLayout;
  public final ToolbarViews defaultToolbar, selectToolbar;
  public final ViewPager viewPager;
  public final SelectionBar selectionBar;
  public final BottomNavigationView bottomNavigation;
  public final FrameLayout fragmentContainer;

  private ActivityModuleOverviewBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the whole tree under the root and returns null for an id the layout
    // lacks.
    contentLayout = rootView.findViewById(R.id.content_layout);
    defaultToolbar = new ToolbarViews(rootView.findViewById(R.id.default_toolbar));
    selectToolbar = new ToolbarViews(rootView.findViewById(R.id.select_toolbar));
    viewPager = rootView.findViewById(R.id.view_pager);
    selectionBar = rootView.findViewById(R.id.selection_bar);
    bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
    fragmentContainer = rootView.findViewById(R.id.fragment_container);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityModuleOverviewBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached. Its layout_
    // attributes have no parent to apply to until it is placed, for example by
    // setContentView(getRoot()).
    return new ActivityModuleOverviewBinding((FrameLayout) inflater.inflate(R.layout.activity_module_overview, null, false));
  }
}
