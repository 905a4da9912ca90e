/*
 * Binds the item_module_tag_new layout: a ConstraintLayout root holding an ImageView under
 * iv_tag_color and a TextView under tag_name. inflate creates the tree without attaching it,
 * optionally adds it to a parent, then calls bind. bind checks each id in turn and throws a
 * NullPointerException naming the first view it cannot find.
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

public final class ModuleTagNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagColor;

  @NonNull
  public final TextView tagName;

  /**
   * Called only from bind, with arguments already checked non-null; tagContainer is the same
   * object as rootView.
   */
  private ModuleTagNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagColor,
      @NonNull ConstraintLayout tagContainer, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagColor = tagColor;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_module_tag_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTagNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that came back
      // null. The code after the block turns that id into the exception message.
      id = R.id.iv_tag_color;
      ImageView tagColor = rootView.findViewById(R.id.iv_tag_color);
      if (tagColor == null) {
        break missingId;
      }

      ConstraintLayout tagContainer = (ConstraintLayout) rootView;

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(R.id.tag_name);
      if (tagName == null) {
        break missingId;
      }

      return new ModuleTagNewBinding((ConstraintLayout) rootView, tagColor, tagContainer, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
