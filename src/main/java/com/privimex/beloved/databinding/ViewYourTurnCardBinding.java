/*
 * Holds typed references to a card layout's root and eleven child views, including two nested
 * ConstraintLayouts and a plain View. inflate builds the layout and passes the root to bind, which
 * looks each child up by id in a fixed order and constructs the holder only when all eleven are
 * found. Several fields have shorter names than the ids they come from, such as subtitleText from
 * yourTurnSubtitleText, so the layout must be searched by id, not by field name.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ViewYourTurnCardBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to the card type; getRoot returns it.
   */
  @NonNull
  public final MaterialCardView rootCard;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Stores the twelve references as given without checking them; bind is the path that confirms
   * each one exists first.
   */
  public ViewYourTurnCardBinding(@NonNull MaterialCardView rootCard, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timeText, @NonNull ShapeableImageView avatarImage,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootCard = rootCard;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ViewYourTurnCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the card itself, not parent, while
    // still letting parent shape the layout params. Attaching is done afterwards by hand and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_your_turn_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYourTurnCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can be reported by resource name.
    int id;
    // A missing child breaks out with id still holding its id, so only the first gap is reported.
    // For example, if divider and titleText resolve but yourTurnSubtitleText does not, the message
    // names that id and the remaining eight are never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The field and constructor argument are named subtitleText, but the layout id is
      // yourTurnSubtitleText; the same prefix applies to the time, avatar and icon lookups below.
      id = R.id.yourTurnSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.yourTurnTimeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.yourTurnAvatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.yourTurnIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // MaterialCardView.
      return new ViewYourTurnCardBinding((MaterialCardView) rootView, divider, titleText,
          subtitleText, timeText, avatarImage, labelText, iconImage, topLayout, bottomLayout,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
