/*
 * Binds the item_dialogue_content_message layout, exposing fourteen required child views plus its
 * ConstraintLayout root as public final fields. inflate builds the tree from the layout and passes
 * the root to bind, which looks up each child by id in a fixed order. If every lookup succeeds it
 * constructs the binding; at the first one that fails it stops and throws NullPointerException
 * carrying that id's resource name. The constructor trusts its arguments, so bind is where
 * presence is checked, and getRoot returns the stored root.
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
import com.privimex.beloved.ui.view.ContentCardOptionView;
import com.privimex.beloved.ui.view.ContentCardView;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class ItemDialogueContentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space placeholder; it draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ContentCardOptionView optionCard;

  @NonNull
  public final ContentCardView contentCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeConstraintLayout bubbleLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * The two Guideline fields are ConstraintLayout helpers that stay invisible and serve only as
   * positions other views are constrained to.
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
   * Only assigns the fields; it performs no null checks, so callers that build the binding
   * directly must supply every view themselves.
   */
  public ItemDialogueContentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull ConstraintLayout messageContainer,
      @NonNull ContentCardOptionView optionCard, @NonNull ContentCardView contentCard,
      @NonNull AppCompatTextView titleText, @NonNull ShapeConstraintLayout bubbleLayout,
      @NonNull AppCompatTextView bodyText, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout avatarContainer, @NonNull AppCompatImageView avatarImage,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView timeText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.messageContainer = messageContainer;
    this.optionCard = optionCard;
    this.contentCard = contentCard;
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

  /**
   * Returns the same ConstraintLayout stored at construction, typed more narrowly than the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogueContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; the root is
    // added below just when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dialogue_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogueContentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break leaves id at the first
    // missing view. For example, if spacer and message_container are found but option_card is not,
    // the remaining eleven lookups never run and the message names option_card.
    missingId: {
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.option_card;
      ContentCardOptionView optionCard = ViewBindings.findChildViewById(rootView, id);
      if (optionCard == null) {
        break missingId;
      }

      id = R.id.content_card;
      ContentCardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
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

      // The arguments follow the constructor's parameter order; the cast requires the layout's
      // root to be a ConstraintLayout or it throws ClassCastException.
      return new ItemDialogueContentMessageBinding((ConstraintLayout) rootView, spacer,
          messageContainer, optionCard, contentCard, titleText, bubbleLayout, bodyText,
          startGuideline, avatarContainer, avatarImage, endGuideline, footerContainer, timeText,
          backgroundView);
    }
    // getResourceName maps the numeric id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
