/*
 * Wraps a LinearLayout root and the EditProfileView found inside it, so callers get a typed field
 * instead of a lookup. The constructor is private, so bind is the only way to build an instance:
 * it either finds the child and returns the binding or throws.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.ui.profile.vieweditprofile.views.EditProfileView;

public final class EditProfileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditProfileView editProfileView;

  private EditProfileViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditProfileView editProfileView) {
    this.rootView = rootView;
    this.editProfileView = editProfileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.edit_profile_view;
      EditProfileView editProfileView = rootView.findViewById(id);
      if (editProfileView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error below.
      return new EditProfileViewBinding((LinearLayout) rootView, editProfileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
