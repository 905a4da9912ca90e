/*
 * Inflates activity_module without a parent and looks up its views by id, binding the nested
 * toolbar through ModuleToolbarBinding. Unlike WebViewBinding, it does no missing-view check, so
 * an absent id leaves its field null. A root that is not a LinearLayout throws ClassCastException.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.toolbar.EditModeBottomToolbar;
import com.calrizo.digicomp.R;

/** Binds activity_module: the module toolbar, the fragment container and the edit-mode bar. */
public final class ActivityModuleBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ModuleToolbarBinding toolbarLayout;
  public final LinearLayout selectionBar;
  public final FrameLayout container;
  public final EditModeBottomToolbar editModeToolbar;

  private ActivityModuleBinding(View root) {
    rootView = (LinearLayout) root;
    // If toolbar_layout is absent, the null passes ModuleToolbarBinding's cast, but its first
    // lookup then throws NullPointerException.
    toolbarLayout = ModuleToolbarBinding.bind(root.findViewById(R.id.toolbar_layout));
    selectionBar = root.findViewById(R.id.selection_bar);
    container = root.findViewById(R.id.container);
    editModeToolbar = root.findViewById(R.id.edit_mode_toolbar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityModuleBinding(inflater.inflate(R.layout.activity_module, null, false));
  }
}
