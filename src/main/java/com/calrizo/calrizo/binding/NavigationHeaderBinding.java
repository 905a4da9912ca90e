/*
 * Holds typed references to a header made of a full-name TextView, a ProfilePictureCommons view
 * and a tenant logo ImageView under a LinearLayout root. inflate builds the header from its layout
 * resource and passes the root to bind. bind resolves the three children in order and throws
 * naming the first id not found. bind can also be called on a header that already exists in a
 * hierarchy.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.ui.common.profilepicture.ProfilePictureCommons;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ProfilePictureCommons profilePictureCommons;

  @NonNull
  public final ImageView tenantLogo;

  private NavigationHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView fullName,
      @NonNull ProfilePictureCommons profilePictureCommons, @NonNull ImageView tenantLogo) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.profilePictureCommons = profilePictureCommons;
    this.tenantLogo = tenantLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root, which bind needs. When
    // attachToParent is true, the header is then added to parent, which must not be null in that
    // case.
    View root = inflater.inflate(R.layout.view_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.profile_picture_commons;
      // The view with this id must really be a ProfilePictureCommons. Otherwise the implicit cast
      // from findViewById throws ClassCastException rather than taking the missing-id path.
      ProfilePictureCommons profilePictureCommons = rootView.findViewById(id);
      if (profilePictureCommons == null) {
        break missingId;
      }

      id = R.id.tenant_logo;
      ImageView tenantLogo = rootView.findViewById(id);
      if (tenantLogo == null) {
        break missingId;
      }

      return new NavigationHeaderBinding((LinearLayout) rootView, fullName, profilePictureCommons,
          tenantLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
