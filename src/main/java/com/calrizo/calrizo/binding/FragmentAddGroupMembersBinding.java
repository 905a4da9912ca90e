/*
 * Holds typed references to the add-group-members layout under a ConstraintLayout root: an
 * empty-state text, a swipe-refresh container and a RecyclerView. inflate builds the hierarchy
 * from its layout resource and hands the root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one that is absent. Callers can also call bind directly on a view
 * that already holds this layout.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

public final class FragmentAddGroupMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SwipeRefreshLayout refreshMembers;

  @NonNull
  public final RecyclerView membersList;

  private FragmentAddGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull SwipeRefreshLayout refreshMembers,
      @NonNull RecyclerView membersList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.refreshMembers = refreshMembers;
    this.membersList = membersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it. attachToRoot is
    // false so the returned view is the layout root, which bind needs, rather than parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_add_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refresh_members;
      SwipeRefreshLayout refreshMembers = rootView.findViewById(id);
      if (refreshMembers == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView membersList = rootView.findViewById(id);
      if (membersList == null) {
        break missingId;
      }

      return new FragmentAddGroupMembersBinding((ConstraintLayout) rootView, emptyText,
          refreshMembers, membersList);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if only the refresh_members view is absent, the message names refresh_members.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
