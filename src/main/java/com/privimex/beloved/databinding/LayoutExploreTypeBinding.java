/*
 * Inflates a layout by resource ID and binds it, giving typed access to an icon image, three text
 * views and the root. The root is exposed twice, as rootView and as containerLayout. inflate
 * always inflates unattached, adds the view to parent only when asked, and then hands it to bind.
 * bind looks up each child by ID and throws, naming the first one absent.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExploreTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind passes the same cast root for both rootView and this field,
   * so they reference one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertialText;

  /**
   * The parameter order differs from the field order, and bind passes its arguments by position,
   * so reordering one side means changing the other to match.
   */
  public LayoutExploreTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView tertialText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertialText = tertialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the root without attaching
    // it, and inflate then returns the inflated root itself rather than parent.
    android.view.View root = inflater.inflate(2131558772, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreTypeBinding bind(@NonNull android.view.View rootView) {
    // Holds the ID being searched, so the exception after a break reports the exact child that was
    // absent.
    int id;
    missingId: {
      id = 2131362595;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362600;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362602;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast runs before the last lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if tertialText is also absent.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = 2131362606;
      AppCompatTextView tertialText = ViewBindings.findChildViewById(rootView, id);
      if (tertialText == null) {
        break missingId;
      }

      return new LayoutExploreTypeBinding(containerLayout, iconImage, primaryText, secondaryText,
          containerLayout, tertialText);
    }
    // Builds the message from the resource name of whichever ID the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
