/*
 * Gives typed access to the thirteen views of view_premium_04_card: the ConstraintLayout root, two
 * AppCompatImageViews, two ShapeableImageViews, five AppCompatTextViews, a
 * ContentCardForegroundView and two nested ConstraintLayouts. inflate creates the layout and hands
 * its root to bind. bind resolves the twelve children one by id in a fixed order, then either
 * builds the binding or throws with the resource name of the first id it could not find.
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
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ContentCardForegroundView;

public final class ViewPremium04CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ContentCardForegroundView foreground;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Unlike the root, contentLayout is resolved by its own id, content_layout, and not taken from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  public ViewPremium04CardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView cover,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ContentCardForegroundView foreground, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView footerText, @NonNull ShapeableImageView thumbnail,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.cover = cover;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.foreground = foreground;
    this.badgeIcon = badgeIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.thumbnail = thumbnail;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The twelve lookups run in the fixed order icon, cover, title_text, subtitle_text, foreground,
   * badge_icon, label_text, value_text, footer_text, thumbnail, content_layout, footer_layout. The
   * first absent one is the one reported: with footer_text and thumbnail both missing, the message
   * names footer_text. A new view needs its lookup inside the labelled block and must be passed to
   * the constructor in the same position as in the parameter list.
   */
  @NonNull
  public static ViewPremium04CardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with the foreground id but a class other than
      // ContentCardForegroundView is not caught by the null check; it fails with
      // ClassCastException at this assignment.
      id = R.id.foreground;
      ContentCardForegroundView foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root itself is cast to
      // ConstraintLayout, which throws ClassCastException for a root of another type.
      return new ViewPremium04CardBinding((ConstraintLayout) rootView, icon, cover, titleText,
          subtitleText, foreground, badgeIcon, labelText, valueText, footerText, thumbnail,
          contentLayout, footerLayout);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message shows the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPremium04CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not parent, while still using parent's layout
    // parameters; addView then attaches it only on request, with parent required to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_premium_04_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
