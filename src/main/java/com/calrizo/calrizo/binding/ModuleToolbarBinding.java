/*
 * Wraps an included module_toolbar root. It looks up by id the toolbar, the title and path texts,
 * the default-action and sync groups, and the selection count and select-all checkbox.
 * ActivityModuleBinding and ActivityModuleContainerBinding create it through bind, passing their
 * toolbar_layout view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

/** Binds the included module_toolbar layout. */
public final class ModuleToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView pathText;
  public final LinearLayout defaultActions;
  public final LinearLayout syncLayout;
  public final TextView selectedCountText;
  public final CheckBox selectAllCheckbox;

  private ModuleToolbarBinding(View root) {
    // The root must be a LinearLayout. A null root passes the cast but makes the next findViewById
    // throw NullPointerException.
    rootView = (LinearLayout) root;
    toolbar = root.findViewById(R.id.toolbar);
    titleText = root.findViewById(R.id.title_text);
    pathText = root.findViewById(R.id.path_text);
    defaultActions = root.findViewById(R.id.default_actions);
    syncLayout = root.findViewById(R.id.sync_layout);
    selectedCountText = root.findViewById(R.id.selected_count_text);
    selectAllCheckbox = root.findViewById(R.id.select_all_checkbox);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleToolbarBinding bind(@NonNull View rootView) {
    return new ModuleToolbarBinding(rootView);
  }
}
