/*
 * Binds a RelativeLayout root to its RecyclerView of modules and its SwipeRefreshLayout. bind is
 * the only factory: it resolves the list first, then the refresh container, and throws naming the
 * first id not found.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

public final class MyModulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modulesList;

  @NonNull
  public final SwipeRefreshLayout swipeModules;

  private MyModulesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView modulesList,
      @NonNull SwipeRefreshLayout swipeModules) {
    this.rootView = rootView;
    this.modulesList = modulesList;
    this.swipeModules = swipeModules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_my_modules;
      // findViewById searches the whole subtree under rootView, so the RecyclerView need not be a
      // direct child of the root.
      RecyclerView modulesList = rootView.findViewById(id);
      if (modulesList == null) {
        break missingId;
      }

      id = R.id.swipe_modules;
      SwipeRefreshLayout swipeModules = rootView.findViewById(id);
      if (swipeModules == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new MyModulesBinding((RelativeLayout) rootView, modulesList, swipeModules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
