/*
 * Binds the item_dialogue_text_message_receive layout, exposing its ConstraintLayout root and
 * twelve required child views as public final fields. inflate builds the tree from the layout and
 * hands the root to bind. bind searches for each child by id in a fixed order and constructs the
 * binding only when all twelve are found. Otherwise it stops at the first missing one and throws
 * NullPointerException naming that id. getRoot returns the root stored by the constructor.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class ItemDialogueTextMessageReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space view, which draws nothing and only reserves room in the layout.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeConstraintLayout bubbleLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * The two Guideline fields are invisible ConstraintLayout helpers used only as anchors for other
   * views' constraints.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View backgroundView;

  /**
   * Only stores references; it does not check them, so going through bind is what ensures none is
   * null.
   */
  public ItemDialogueTextMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView titleText, @NonNull ShapeConstraintLayout bubbleLayout,
      @NonNull AppCompatTextView bodyText, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout avatarContainer, @NonNull AppCompatImageView avatarImage,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView timeText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.nameText = nameText;
    this.titleText = titleText;
    this.bubbleLayout = bubbleLayout;
    this.bodyText = bodyText;
    this.startGuideline = startGuideline;
    this.avatarContainer = avatarContainer;
    this.avatarImage = avatarImage;
    this.endGuideline = endGuideline;
    this.footerContainer = footerContainer;
    this.timeText = timeText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogueTextMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params for the root; if
    // attachToParent is true the root is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dialogue_text_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogueTextMessageReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id is written to id, so a break leaves id at the first absent view
    // and the rest are never searched. For example, if spacer is found but name_text is missing,
    // the message names name_text even if later views are also missing.
    missingId: {
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      ShapeConstraintLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.body_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown here.
      return new ItemDialogueTextMessageReceiveBinding((ConstraintLayout) rootView, spacer,
          nameText, titleText, bubbleLayout, bodyText, startGuideline, avatarContainer, avatarImage,
          endGuideline, footerContainer, timeText, backgroundView);
    }
    // getResourceName converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
