/*
 * Wraps a RelativeLayout-rooted view tree holding a RecyclerView and a SwipeRefreshLayout, giving
 * typed access to them. Callers pass an already inflated root to bind, which looks up each
 * required child and either builds the binding or throws, naming the first child it could not
 * find.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final SwipeRefreshLayout swipeFilters;

  private FilterListBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView filterList, @NonNull SwipeRefreshLayout swipeFilters) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.swipeFilters = swipeFilters;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still holding the id just tried.
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView filterList = rootView.findViewById(R.id.rv_filter);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.swipe_filters;
      SwipeRefreshLayout swipeFilters = rootView.findViewById(R.id.swipe_filters);
      if (swipeFilters == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root passed in is not a RelativeLayout.
      return new FilterListBinding((RelativeLayout) rootView, empty, filterList, swipeFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
