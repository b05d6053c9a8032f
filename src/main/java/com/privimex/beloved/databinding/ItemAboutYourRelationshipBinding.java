/*
 * Gives typed access to the views of the item_about_your_relationship layout. inflate creates the
 * row detached, adds it to the parent if asked, and calls bind. bind finds four children by id in
 * order and throws an exception naming the first one absent. Each field is final and set once
 * through the constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class ItemAboutYourRelationshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A Guideline only positions other views, yet bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * titleText and valueText share a type, so swapping them here or in the call from bind would
   * compile but bind the wrong text views.
   */
  public ItemAboutYourRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull Guideline guideline,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.guideline = guideline;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutYourRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself instead of the parent, while still letting
    // parent supply layout parameters.
    View root = inflater.inflate(R.layout.item_about_your_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutYourRelationshipBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the exception below reports the one that failed.
    int id;
    missingId: {
      // Filled from the relationshipTitleText id rather than an id named titleText.
      id = R.id.relationshipTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root view is not a ConstraintLayout.
      return new ItemAboutYourRelationshipBinding((ConstraintLayout) rootView, titleText, guideline,
          valueText, iconImage);
    }
    // For example, if iconImage is absent, id still holds R.id.iconImage, and the message shows
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
