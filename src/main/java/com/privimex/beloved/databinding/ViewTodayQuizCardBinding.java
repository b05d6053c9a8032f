/*
 * Gives typed access to the views of the today quiz card: a ConstraintLayout root and nine
 * children. inflate creates the tree from R.layout.view_today_quiz_card and always passes it to
 * bind. bind looks the children up by ID in a fixed order and builds the binding only when every
 * lookup returns a view. It throws at the first missing one, naming its resource. The fields are
 * final, so each binding keeps the views it was built with.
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

/**
 * Binding de {@code res/layout/view_today_quiz_card.xml}.
 */
public final class ViewTodayQuizCardBinding implements ViewBinding {
  /**
   * The top view of the layout, cast from rootView in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.today_card_icon, the same ID the other today card bindings use.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Declared as plain View, so any view under R.id.quiz_divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * Text view found last in bind, under R.id.quiz_status.
   */
  @NonNull
  public final AppCompatTextView status;

  /**
   * The parameter order matches the lookup order in bind, with thumbnail ahead of title, not the
   * field order.
   */
  public ViewTodayQuizCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView title, @NonNull View divider,
      @NonNull AppCompatImageView badge, @NonNull ShapeableImageView cover,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView caption,
      @NonNull AppCompatTextView status) {
    this.root = root;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.title = title;
    this.divider = divider;
    this.badge = badge;
    this.cover = cover;
    this.subtitle = subtitle;
    this.caption = caption;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTodayQuizCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView attaches the view only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_today_quiz_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayQuizCardBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so a break leaves it on the missing view.
    int id;
    // Every null check breaks to the exception below, skipping the remaining lookups; only the
    // return leaves normally.
    missingId: {
      id = R.id.today_card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Example: with the icon present and the thumbnail absent, the search stops here and the
      // message names quiz_thumbnail.
      id = R.id.quiz_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.quiz_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.quiz_badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.quiz_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.quiz_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.quiz_caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.quiz_status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewTodayQuizCardBinding((ConstraintLayout) rootView, icon, thumbnail, title,
          divider, badge, cover, subtitle, caption, status);
    }
    // Reports the missing view by full name, such as "com.privimex.beloved:id/quiz_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
