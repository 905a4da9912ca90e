/*
 * Binds the item_module_tag layout: a ConstraintLayout root with a TextView under tag_name and an
 * ImageView under remove_tag. inflate builds the tree and delegates to bind, which finds each
 * child, fails with a NullPointerException naming the first missing id, and otherwise returns the
 * binding.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

public final class ModuleTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeTag;

  /**
   * Holds the same object as rootView, since bind passes the root cast to ConstraintLayout for
   * both.
   */
  @NonNull
  public final ConstraintLayout tagContainer;

  @NonNull
  public final TextView tagName;

  private ModuleTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView removeTag,
      @NonNull ConstraintLayout tagContainer, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.removeTag = removeTag;
    this.tagContainer = tagContainer;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. When attachToParent is true the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_module_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remove_tag;
      ImageView removeTag = rootView.findViewById(R.id.remove_tag);
      if (removeTag == null) {
        break missingId;
      }

      // No lookup is made here; a root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      ConstraintLayout tagContainer = (ConstraintLayout) rootView;

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(R.id.tag_name);
      if (tagName == null) {
        break missingId;
      }

      return new ModuleTagBinding((ConstraintLayout) rootView, removeTag, tagContainer, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
