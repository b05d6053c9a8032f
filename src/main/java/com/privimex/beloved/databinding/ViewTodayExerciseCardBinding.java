/*
 * Gives typed access to the views of the today exercise card: a ConstraintLayout root and nine
 * children. inflate creates the tree from R.layout.view_today_exercise_card and always passes it
 * to bind. bind looks up each child by ID in a fixed order and builds the binding only when all
 * nine are found. At the first missing view it throws an exception naming that view's resource.
 * The fields are final and never reassigned after construction.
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
 * Binding de {@code res/layout/view_today_exercise_card.xml}.
 */
public final class ViewTodayExerciseCardBinding implements ViewBinding {
  /**
   * The top view of the layout, cast from rootView in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.today_card_icon, the ID the other today card bindings also use for their
   * icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Found under R.id.exercise_thumbnail; cover below is a second Material image view under
   * R.id.exercise_cover.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Declared right after thumbnail but looked up last in bind and passed as the constructor's
   * final argument.
   */
  @NonNull
  public final AppCompatImageView chevron;

  /**
   * Typed as plain View, so any view under R.id.exercise_divider fits.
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
   * The parameter order follows the lookup order in bind, not the order of the fields: thumbnail
   * comes before title and chevron comes last, so positional callers must match it.
   */
  public ViewTodayExerciseCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView title, @NonNull View divider,
      @NonNull AppCompatImageView badge, @NonNull ShapeableImageView cover,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView caption,
      @NonNull AppCompatImageView chevron) {
    this.root = root;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.title = title;
    this.divider = divider;
    this.badge = badge;
    this.cover = cover;
    this.subtitle = subtitle;
    this.caption = caption;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTodayExerciseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; addView attaches it only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_today_exercise_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayExerciseCardBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress for use in the error message.
    int id;
    // Each break skips the constructor call and reaches the exception; the nine checks stop at the
    // first null.
    missingId: {
      id = R.id.today_card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.exercise_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.exercise_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.exercise_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exercise_badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.exercise_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.exercise_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.exercise_caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Checked last, so a layout missing only the chevron still passes the other eight checks
      // before failing here.
      id = R.id.exercise_chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewTodayExerciseCardBinding((ConstraintLayout) rootView, icon, thumbnail, title,
          divider, badge, cover, subtitle, caption, chevron);
    }
    // Reports the first missing view, such as "com.privimex.beloved:id/exercise_chevron".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
