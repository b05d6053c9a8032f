/*
 * Holds the views of one favorites list item whose root is a ConstraintLayout. inflate creates the
 * tree from a fixed layout resource and passes the root to bind. bind looks up the child views by
 * ID in order and builds the binding only when every one is present. A missing view ends the bind
 * with a NullPointerException that carries its resource name, and container is the root itself
 * rather than a separate view.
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

public final class ItemFavoritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final View divider;

  public ItemFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView count, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatImageView favoriteIcon, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView badge, @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.count = count;
    this.thumbnail = thumbnail;
    this.favoriteIcon = favoriteIcon;
    this.container = container;
    this.badge = badge;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly; the root joins parent through addView only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558675, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id at the value of the
    // failed lookup; for instance, if thumbnail is absent the block exits with id 2131362611 and
    // that ID is reported.
    missingId: {
      id = 2131362093;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362098;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362099;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362100;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = 2131362611;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131362612;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      // Reuses the root as container; it needs no lookup and therefore can never trigger the
      // missing-view path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // badge and divider are looked up after the root cast, so a root of the wrong class fails
      // with ClassCastException before these two are checked.
      id = 2131364090;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131364232;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemFavoritesBinding((ConstraintLayout) rootView, title, image, subtitle, count,
          thumbnail, favoriteIcon, container, badge, divider);
    }
    // Every failure path above ends here, so the constructor runs only when all of the lookups
    // have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
