/*
 * Binds the item_dialogue_daily_content_message layout: its ConstraintLayout root plus fourteen
 * required child views, held as public final fields. inflate turns the layout into a view tree and
 * passes the root to bind. bind looks up each child by id in a fixed order, builds the binding
 * once all are found, and otherwise throws NullPointerException with the resource name of the
 * first id that was not found. The constructor only stores references, so bind is where their
 * presence is checked. The container under message_container is typed here as a
 * RoundedCornerLayout.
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
import com.privimex.beloved.ui.widget.RoundedCornerLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class ItemDialogueDailyContentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  /**
   * Holds the view that bind finds under the message_container id; in this layout that view must
   * be a RoundedCornerLayout.
   */
  @NonNull
  public final RoundedCornerLayout roundedContainer;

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
   * The start and end Guideline fields are invisible ConstraintLayout anchors that other views
   * position themselves against.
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
   * Assigns each parameter to its field without validation; bind is the path that supplies only
   * views it has confirmed exist.
   */
  public ItemDialogueDailyContentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull RoundedCornerLayout roundedContainer,
      @NonNull ContentCardOptionView optionCard, @NonNull ContentCardView contentCard,
      @NonNull AppCompatTextView titleText, @NonNull ShapeConstraintLayout bubbleLayout,
      @NonNull AppCompatTextView bodyText, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout avatarContainer, @NonNull AppCompatImageView avatarImage,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView timeText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.roundedContainer = roundedContainer;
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
   * Returns the stored root as a ConstraintLayout, so callers need no cast when using it as that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogueDailyContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root;
    // attaching happens in the following step, which uses parent just when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialogue_daily_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogueDailyContentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a break exits this block it still holds the
    // first id whose view was not found, and none of the later lookups run. For example, a tree
    // lacking only time_text passes twelve lookups, then breaks with id set to R.id.time_text.
    missingId: {
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.message_container;
      // This lookup uses the message_container id and expects a RoundedCornerLayout there; a view
      // of another type under that id would not match this field's type.
      RoundedCornerLayout roundedContainer = ViewBindings.findChildViewById(rootView, id);
      if (roundedContainer == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException before any binding is created.
      return new ItemDialogueDailyContentMessageBinding((ConstraintLayout) rootView, spacer,
          roundedContainer, optionCard, contentCard, titleText, bubbleLayout, bodyText,
          startGuideline, avatarContainer, avatarImage, endGuideline, footerContainer, timeText,
          backgroundView);
    }
    // Turns the failing id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
