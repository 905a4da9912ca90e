/*
 * Binds the activity_version_history layout: a LinearLayout root holding a Button and an included
 * toolbar, which is wrapped in its own ToolbarBinding. Both inflate overloads end in bind. bind
 * checks the button and toolbar ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

public final class VersionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToVersionFile;

  @NonNull
  public final ToolbarBinding toolbar;

  private VersionHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button goToVersionFile,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.goToVersionFile = goToVersionFile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root is not added to any parent.
   */
  @NonNull
  public static VersionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_version_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_to_version_file;
      Button goToVersionFile = rootView.findViewById(R.id.go_to_version_file);
      if (goToVersionFile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because the toolbar is handed to ToolbarBinding.bind below
      // rather than typed here.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar was found, so ToolbarBinding.bind always receives a non-null
      // view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new VersionHistoryBinding((LinearLayout) rootView, goToVersionFile, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
