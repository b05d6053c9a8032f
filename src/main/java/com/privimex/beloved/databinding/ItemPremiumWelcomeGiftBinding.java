/*
 * Gives typed access to a ConstraintLayout root holding an AppCompatImageView icon, two
 * AppCompatTextViews title and subtitle, and a plain View divider. inflate builds the view tree
 * from a layout resource and calls bind. bind looks the four children up in the order icon, title,
 * subtitle, divider and stops at the first one missing. On success all five views go into the
 * final fields; on failure a NullPointerException names the id of that first missing view.
 */
package com.privimex.beloved.databinding;

import android.view.View;

public final class ItemPremiumWelcomeGiftBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  @androidx.annotation.NonNull
  public final android.view.View divider;

  public ItemPremiumWelcomeGiftBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView title,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView subtitle,
      @androidx.annotation.NonNull android.view.View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPremiumWelcomeGiftBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is what bind receives; the parent only shapes its
    // layout params.
    android.view.View root = inflater.inflate(2131558705, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPremiumWelcomeGiftBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id at the first missing view
    // and later views are not checked. For example, if title is absent, id holds the title id and
    // subtitle and divider are never looked up.
    missingId: {
      id = 2131363433;
      androidx.appcompat.widget.AppCompatImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363434;
      androidx.appcompat.widget.AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363435;
      androidx.appcompat.widget.AppCompatTextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363436;
      // divider is typed as a plain View, so any view class under this id passes.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemPremiumWelcomeGiftBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon,
          title, subtitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
