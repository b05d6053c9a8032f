/*
 * Gives typed access to the views of one explore tag list item whose root is a ConstraintLayout.
 * inflate builds the view tree from a fixed layout resource and hands the root to bind. bind looks
 * up the child views by resource ID, stops at the first one it cannot find, and otherwise passes
 * them all to the constructor. The binding only holds references; reading or changing view state
 * is left to whoever receives the fields.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemExploreTagListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView count;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by a child
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final View highlight;

  public ItemExploreTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView cover, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView count, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull AppCompatImageView badge, @NonNull View highlight) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.cover = cover;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.count = count;
    this.container = container;
    this.divider = divider;
    this.badge = badge;
    this.highlight = highlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root by hand when asked; parent must be non-null whenever attachToParent is true, or the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ItemExploreTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558673, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreTagListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // Each step stores its ID in id before the lookup, so a null result that breaks out leaves id
    // naming the missing view; for example a missing cover leaves id at 2131362975, and the code
    // after the block reports that resource.
    missingId: {
      id = 2131362973;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362974;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362975;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = 2131362976;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362977;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362978;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362979;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131364039;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364090;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131364232;
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      return new ItemExploreTagListBinding((ConstraintLayout) rootView, layout, image, cover, icon,
          title, subtitle, count, container, divider, badge, highlight);
    }
    // getResourceName turns the stored ID into its package:type/entry form for the message;
    // reaching here means a required view was absent, so a half-filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
