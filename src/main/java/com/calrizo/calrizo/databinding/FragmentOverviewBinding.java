/*
 * Wraps the fragment_overview view tree: bind casts the given root to SwipeRefreshLayout and finds
 * R.id.container under it, and getRoot later hands back that same swipe layout.
 */
package com.calrizo.calrizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

/** Typed references into the fragment_overview layout. */
public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout container;

  private FragmentOverviewBinding(@NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull FrameLayout container) {
    this.swipeRefresh = swipeRefresh;
    this.container = container;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return swipeRefresh;
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here.
    return new FragmentOverviewBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.container));
  }
}
