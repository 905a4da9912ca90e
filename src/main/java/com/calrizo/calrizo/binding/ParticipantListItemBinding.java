/*
 * Binds a ParticipantListItemView root to its child views, some required and some optional. bind
 * requires go_to_participant, initials_if_needed, participant_name, profile_image and
 * profile_image_layout, throwing with the first missing id. It looks up layout_weight,
 * participant_email, participant_office, participant_phone and participant_role without a check,
 * so those may be null. The nullable fields reflect that split, and callers must test them before
 * use.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.ui.participants.adapter.ParticipantListItemView;

public final class ParticipantListItemBinding implements ViewBinding {
  @NonNull
  private final ParticipantListItemView rootView;

  @NonNull
  public final ImageView goToParticipant;

  @NonNull
  public final TextView initialsIfNeeded;

  /**
   * Nullable because bind accepts a layout without layout_weight; the same holds for the email,
   * office and phone fields below.
   */
  @Nullable
  public final LinearLayout layoutWeight;

  @Nullable
  public final TextView participantEmail;

  @NonNull
  public final TextView participantName;

  @Nullable
  public final TextView participantOffice;

  @Nullable
  public final TextView participantPhone;

  @NonNull
  public final ImageView profileImage;

  /**
   * participantRole and profileImageLayout arrive here too, but only the views assigned below are
   * reachable from the binding. profileImageLayout must still exist for bind to succeed.
   */
  private ParticipantListItemBinding(@NonNull ParticipantListItemView rootView,
      @NonNull ImageView goToParticipant, @NonNull TextView initialsIfNeeded,
      @Nullable LinearLayout layoutWeight, @Nullable TextView participantEmail,
      @NonNull TextView participantName, @Nullable TextView participantOffice,
      @Nullable TextView participantPhone, @Nullable TextView participantRole,
      @NonNull ImageView profileImage, @NonNull RelativeLayout profileImageLayout) {
    this.rootView = rootView;
    this.goToParticipant = goToParticipant;
    this.initialsIfNeeded = initialsIfNeeded;
    this.layoutWeight = layoutWeight;
    this.participantEmail = participantEmail;
    this.participantName = participantName;
    this.participantOffice = participantOffice;
    this.participantPhone = participantPhone;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ParticipantListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // the unchecked views may be null.
    int id;
    missingId: {
      id = R.id.go_to_participant;
      ImageView goToParticipant = rootView.findViewById(id);
      if (goToParticipant == null) {
        break missingId;
      }

      id = R.id.initials_if_needed;
      TextView initialsIfNeeded = rootView.findViewById(id);
      if (initialsIfNeeded == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave id untouched. A failure at a later
      // required view therefore still reports that view's id, never an optional one.
      LinearLayout layoutWeight = rootView.findViewById(R.id.layout_weight);

      TextView participantEmail = rootView.findViewById(R.id.participant_email);

      // Example: if participant_email and participant_name are both absent, participantEmail just
      // becomes null and the break here reports participant_name.
      id = R.id.participant_name;
      TextView participantName = rootView.findViewById(id);
      if (participantName == null) {
        break missingId;
      }

      TextView participantOffice = rootView.findViewById(R.id.participant_office);

      TextView participantPhone = rootView.findViewById(R.id.participant_phone);

      TextView participantRole = rootView.findViewById(R.id.participant_role);

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = rootView.findViewById(id);
      if (profileImageLayout == null) {
        break missingId;
      }

      // The root is cast without a check: a root of another class throws ClassCastException rather
      // than the missing-view error.
      return new ParticipantListItemBinding((ParticipantListItemView) rootView, goToParticipant,
          initialsIfNeeded, layoutWeight, participantEmail, participantName, participantOffice,
          participantPhone, participantRole, profileImage, profileImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
