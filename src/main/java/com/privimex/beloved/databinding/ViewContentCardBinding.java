/*
 * Gives typed access to the views of the view_content_card layout. inflate creates the tree
 * unattached, optionally adds it to a parent, and passes its root to bind. bind searches for eight
 * required children in a fixed order and throws with the resource name of the first one not found.
 * bodyLayout is not searched for but taken from the cast root, and the same reference is also
 * passed as rootView, so the two fields are one ConstraintLayout.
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

public final class ViewContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Filled from the view whose id is cardTitleText, not from an id matching this field's name.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final AppCompatTextView badgeText;

  /**
   * Same object as rootView; bind passes one reference for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Arguments are positional and must match this order; bind supplies bodyLayout in both the first
   * and seventh positions.
   */
  public ViewContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout badgeLayout,
      @NonNull AppCompatTextView badgeText, @NonNull ConstraintLayout bodyLayout,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.bodyLayout = bodyLayout;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_content_card, parent, false);
    // A true attachToParent needs a non-null parent, since the inflated root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to report it.
    int id;
    missingId: {
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The lookup id differs from the field name, so a rename in the layout must change this
      // constant, and a missing view is reported under cardTitleText.
      id = R.id.cardTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeText;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root doubles as bodyLayout; this line leaves id unchanged, and a root that is not a
      // ConstraintLayout throws ClassCastException here, before bodyText is searched.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The first argument is bodyLayout, which is the cast rootView, so getRoot returns the same
      // view stored in bodyLayout.
      return new ViewContentCardBinding(bodyLayout, coverImage, titleText, iconImage,
          badgeLayout, badgeText, bodyLayout, bodyText, footerText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
