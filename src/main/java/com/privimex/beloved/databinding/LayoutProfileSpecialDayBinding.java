/*
 * Binds the special-day profile layout: header, day and date text, reminder views, a details
 * LinearLayout and three shaped cards, with the root ConstraintLayout exposed as both rootView and
 * contentLayout. inflate builds the layout detached, optionally appends it to a parent and calls
 * bind. bind casts the root, then looks up twelve children one after another; the first missing id
 * aborts binding with an exception naming it. The result holds only references to views inside the
 * inflated tree.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class LayoutProfileSpecialDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind with the root itself, so it is the same object as rootView and as the value of
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Unlike actionText, the header is typed as ShapeTextView, so the view with header_text in the
   * layout must be of that class for bind to succeed.
   */
  @NonNull
  public final ShapeTextView headerText;

  @NonNull
  public final AppCompatImageView dayIconImage;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final ShapeConstraintLayout dayCard;

  @NonNull
  public final AppCompatImageView reminderIconImage;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView reminderText;

  @NonNull
  public final ShapeConstraintLayout firstCard;

  @NonNull
  public final ShapeConstraintLayout secondCard;

  public LayoutProfileSpecialDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeTextView headerText,
      @NonNull AppCompatImageView dayIconImage, @NonNull AppCompatTextView dayText,
      @NonNull AppCompatTextView dateText, @NonNull ShapeConstraintLayout dayCard,
      @NonNull AppCompatImageView reminderIconImage, @NonNull AppCompatTextView actionText,
      @NonNull LinearLayout detailsLayout, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView reminderText, @NonNull ShapeConstraintLayout firstCard,
      @NonNull ShapeConstraintLayout secondCard) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.dayIconImage = dayIconImage;
    this.dayText = dayText;
    this.dateText = dateText;
    this.dayCard = dayCard;
    this.reminderIconImage = reminderIconImage;
    this.actionText = actionText;
    this.detailsLayout = detailsLayout;
    this.noteText = noteText;
    this.reminderText = reminderText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSpecialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the layout root rather than the parent, keeping bind's input
    // correct when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_special_day, parent, false);
    // Attaching through addView after inflation needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSpecialDayBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Tracks the current lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.header_text;
      ShapeTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.day_icon_image;
      AppCompatImageView dayIconImage = ViewBindings.findChildViewById(rootView, id);
      if (dayIconImage == null) {
        break missingId;
      }

      id = R.id.day_text;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.day_card;
      ShapeConstraintLayout dayCard = ViewBindings.findChildViewById(rootView, id);
      if (dayCard == null) {
        break missingId;
      }

      id = R.id.reminder_icon_image;
      AppCompatImageView reminderIconImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderIconImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      // findChildViewById returns its result cast to the declared variable type, so a view of an
      // unrelated class under action_text throws ClassCastException here instead of the
      // missing-view exception.
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      AppCompatTextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.first_card;
      ShapeConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      ShapeConstraintLayout secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      // Argument order must match the constructor: five AppCompatTextView and three
      // ShapeConstraintLayout parameters share types, so swapping, say, noteText and reminderText
      // compiles but binds each field to the wrong view.
      return new LayoutProfileSpecialDayBinding(contentLayout, contentLayout, headerText,
          dayIconImage, dayText, dateText, dayCard, reminderIconImage, actionText, detailsLayout,
          noteText, reminderText, firstCard, secondCard);
    }
    // With eleven views present and only second_card absent, every earlier lookup succeeds, id
    // ends as R.id.second_card and the message ends with id/second_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
