/*
 * Does the same lookups as ActivityModuleBinding, for activity_module_container, plus the confirm
 * button. Views are found by id without a missing-view check, so an absent id leaves its field
 * null.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.toolbar.EditModeBottomToolbar;
import com.calrizo.digicomp.R;

/** Binds activity_module_container: activity_module's views plus a confirm button. */
public final class ActivityModuleContainerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ModuleToolbarBinding toolbarLayout;
  public final LinearLayout selectionBar;
  public final FrameLayout container;
  public final Button confirmButton;
  public final EditModeBottomToolbar editModeToolbar;

  private ActivityModuleContainerBinding(View root) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    rootView = (LinearLayout) root;
    toolbarLayout = ModuleToolbarBinding.bind(root.findViewById(R.id.toolbar_layout));
    selectionBar = root.findViewById(R.id.selection_bar);
    container = root.findViewById(R.id.container);
    confirmButton = root.findViewById(R.id.confirm_button);
    editModeToolbar = root.findViewById(R.id.edit_mode_toolbar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must place the root in a window or
    // parent itself.
    return new ActivityModuleContainerBinding(inflater.inflate(R.layout.activity_module_container, null, false));
  }
}
