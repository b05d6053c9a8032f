/*
 * Holds the root ConstraintLayout of an empty-state view tree and three of its children, found by
 * ID, so callers can use typed fields instead of repeated lookups. The only entry point shown is
 * bind. It searches the given root for each child in turn and either builds the binding or throws,
 * naming the first ID it did not find.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExploreTaggedListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Stores the views exactly as given; only bind checks that each one was found before calling
   * this.
   */
  public LayoutExploreTaggedListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreTaggedListEmptyBinding bind(@NonNull android.view.View rootView) {
    // Holds the ID being looked up at each step, so after any break the exception names the exact
    // view that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, so the return is
    // reached only when all three children exist.
    missingId: {
      id = 2131362570;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362571;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362572;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-ID error.
      return new LayoutExploreTaggedListEmptyBinding((ConstraintLayout) rootView, primaryText,
          iconImage, secondaryText);
    }
    // getResourceName turns the numeric ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
