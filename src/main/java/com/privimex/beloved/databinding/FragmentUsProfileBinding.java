/*
 * Gives typed access to the views of the fragment_us_profile layout. inflate builds the view tree
 * detached, optionally adds it to a parent, and then calls bind. bind resolves ten children by id
 * in order and throws an exception naming the first id it cannot find. The fields are final and
 * assigned once, so a binding always points at the views it was built from.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.profile.CompleteProfileLayout;
import com.privimex.beloved.ui.widget.profile.ProfilePairWithYourPartnerLayout;
import com.privimex.beloved.ui.widget.profile.ProfileSpecialDayLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class FragmentUsProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child found by its own id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the profileAvatarImage id rather than an id named avatarImage.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final ShapeConstraintLayout infoLayout;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final CompleteProfileLayout completeProfileLayout;

  @NonNull
  public final ShapeConstraintLayout partnerLayout;

  @NonNull
  public final ProfilePairWithYourPartnerLayout pairWithPartnerLayout;

  @NonNull
  public final ProfileSpecialDayLayout specialDayLayout;

  /**
   * Arguments map to fields by position; infoLayout and partnerLayout share a type, as do
   * avatarImage and genderIcon, so their order must match the calls from bind.
   */
  public FragmentUsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView genderIcon,
      @NonNull ShapeConstraintLayout infoLayout, @NonNull AppCompatTextView statusText,
      @NonNull CompleteProfileLayout completeProfileLayout,
      @NonNull ShapeConstraintLayout partnerLayout,
      @NonNull ProfilePairWithYourPartnerLayout pairWithPartnerLayout,
      @NonNull ProfileSpecialDayLayout specialDayLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.genderIcon = genderIcon;
    this.infoLayout = infoLayout;
    this.statusText = statusText;
    this.completeProfileLayout = completeProfileLayout;
    this.partnerLayout = partnerLayout;
    this.pairWithPartnerLayout = pairWithPartnerLayout;
    this.specialDayLayout = specialDayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root; addView below attaches it
    // only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_us_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception can name the view that was missing.
    int id;
    // A failed lookup leaves this block at once, so later ids are not searched.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The id differs from the field name, so renaming the id in the layout would make bind throw
      // here.
      id = R.id.profileAvatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      AppCompatImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ShapeConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.completeProfileLayout;
      CompleteProfileLayout completeProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileLayout == null) {
        break missingId;
      }

      id = R.id.partnerLayout;
      ShapeConstraintLayout partnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerLayout == null) {
        break missingId;
      }

      id = R.id.pairWithPartnerLayout;
      ProfilePairWithYourPartnerLayout pairWithPartnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairWithPartnerLayout == null) {
        break missingId;
      }

      id = R.id.specialDayLayout;
      ProfileSpecialDayLayout specialDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDayLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child has been found.
      return new FragmentUsProfileBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
          nameText, genderIcon, infoLayout, statusText, completeProfileLayout, partnerLayout,
          pairWithPartnerLayout, specialDayLayout);
    }
    // The full resource name of the missing id goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
