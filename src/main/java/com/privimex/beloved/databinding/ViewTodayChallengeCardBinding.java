/*
 * Gives typed access to the nine views of the today challenge card: the ConstraintLayout root and
 * eight children. inflate creates the tree from R.layout.view_today_challenge_card, optionally
 * adds it to a parent, and always passes it through bind. bind looks the eight children up one by
 * one in a fixed order and builds the binding only when every lookup succeeds. The first failure
 * ends the search and raises an exception naming that view.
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
 * Binding de {@code res/layout/view_today_challenge_card.xml}.
 */
public final class ViewTodayChallengeCardBinding implements ViewBinding {
  /**
   * The layout's top view, cast from rootView in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.today_card_icon, the same ID the conversation, exercise, game and quiz card
   * bindings use for their icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so bind takes whatever view sits under R.id.challenge_divider and callers
   * get only View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * Material image view found under R.id.challenge_thumbnail.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * Found last in bind, under R.id.challenge_avatar, though it is the constructor's final argument
   * as well.
   */
  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Arguments are stored as given; bind passes them in the order it finds them.
   */
  public ViewTodayChallengeCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull View divider, @NonNull AppCompatImageView badge,
      @NonNull ShapeableImageView thumbnail, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView caption, @NonNull ShapeableImageView avatar) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.divider = divider;
    this.badge = badge;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.caption = caption;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTodayChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching waits for addView, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_today_challenge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayChallengeCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can report it.
    int id;
    // A break from any check jumps past the return to the exception; the eight checks run in field
    // order and stop at the first null.
    missingId: {
      id = R.id.today_card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.challenge_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.challenge_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.challenge_badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.challenge_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.challenge_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.challenge_caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.challenge_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewTodayChallengeCardBinding((ConstraintLayout) rootView, icon, title, divider,
          badge, thumbnail, subtitle, caption, avatar);
    }
    // The full resource name is reported, such as "com.privimex.beloved:id/challenge_title" when
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
