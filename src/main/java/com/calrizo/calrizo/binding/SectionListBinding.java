/*
 * Gives typed access to a CoordinatorLayout-rooted tree with a TextView under the id empty, a
 * RecyclerView and a SwipeRefreshLayout. Callers pass an already inflated root to bind. bind
 * verifies the three children in order and either returns the binding or throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SectionListBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView empty,
      @NonNull CoordinatorLayout entireLayout, @NonNull RecyclerView sectionList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.sectionList = sectionList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      // The root is used directly as the container, without a lookup. A root of another class
      // throws ClassCastException here, before the list and refresh views are checked.
      CoordinatorLayout entireLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_section_list;
      RecyclerView sectionList = rootView.findViewById(R.id.rv_section_list);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.swipe_sections_list;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_sections_list);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new SectionListBinding((CoordinatorLayout) rootView, empty, entireLayout, sectionList,
          swipeRefresh);
    }
    // For example, if rv_section_list is missing, id was set to its id just before the failed
    // lookup, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
