/*
 * Binds an already inflated fragment_module_list root. bind casts the root to FrameLayout and
 * looks up the list, the refresh layout and the empty text by id. With no inflate method, it is
 * applied to a view inflated elsewhere.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

/** Binds fragment_module_list: the list, its pull-to-refresh layout and the empty text. */
public final class ModuleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyView;

  private ModuleListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the FrameLayout cast happens before the lookups; a
    // root of any other type throws ClassCastException.
    return new ModuleListBinding((FrameLayout) rootView, rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout), rootView.findViewById(R.id.empty_view));
  }
}
