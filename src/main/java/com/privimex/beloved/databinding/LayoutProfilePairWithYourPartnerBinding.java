/*
 * Binds the pair-with-partner profile layout, whose root ConstraintLayout is exposed twice, as
 * rootView and as contentLayout, alongside the card, action, name, avatar and status views.
 * inflate creates the tree detached, may append it to a parent, then calls bind. bind casts the
 * root first and then resolves five children in order, throwing on the first absent id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class LayoutProfilePairWithYourPartnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind stores the very same instance here as in rootView, so a change made through either field
   * affects one view; only direct constructor calls can pass two different layouts.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final ShapeConstraintLayout pairCard;

  @NonNull
  public final AppCompatTextView partnerNameText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView statusText;

  public LayoutProfilePairWithYourPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeTextView actionText,
      @NonNull ShapeConstraintLayout pairCard, @NonNull AppCompatTextView partnerNameText,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.pairCard = pairCard;
    this.partnerNameText = partnerNameText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePairWithYourPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets back the layout root for bind, while the parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.layout_profile_pair_with_your_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePairWithYourPartnerBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // The root cast above runs before any lookup, so a root of another type throws
    // ClassCastException before any missing id can be reported.
    int id;
    missingId: {
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.pair_card;
      ShapeConstraintLayout pairCard = ViewBindings.findChildViewById(rootView, id);
      if (pairCard == null) {
        break missingId;
      }

      id = R.id.partner_name_text;
      AppCompatTextView partnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is passed for both the rootView and contentLayout parameters, which is why the
      // two fields alias.
      return new LayoutProfilePairWithYourPartnerBinding(contentLayout, contentLayout, actionText,
          pairCard, partnerNameText, avatarImage, statusText);
    }
    // If action_text and pair_card resolve but partner_name_text does not, id keeps
    // R.id.partner_name_text and the message names it; avatar_image and status_text are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
