/*
 * Holds typed references to the feedback screen's views: a ConstraintLayout root and twelve
 * children. Among them are two editable fields, a list, a circular progress indicator and a
 * NavigationView. The inflate overloads create the view tree and delegate to bind, which looks up
 * every child by id in a fixed sequence before calling the constructor. Any child that cannot be
 * found stops binding with a NullPointerException naming its resource, so any layout variant must
 * contain all twelve ids.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;

/**
 * Fields are public and final, so callers read the views directly; the binding keeps no other
 * state.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView submitLabel;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Stores each argument as given; the two AppCompatEditText fields and the ten other children are
   * expected to come from the one tree under rootView.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView counterText,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatEditText emailInput,
      @NonNull AppCompatTextView submitLabel, @NonNull AppCompatTextView footerText,
      @NonNull RecyclerView recyclerView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull NavigationView navigationView, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.counterText = counterText;
    this.errorText = errorText;
    this.emailInput = emailInput;
    this.submitLabel = submitLabel;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.progressIndicator = progressIndicator;
    this.navigationView = navigationView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, because inflating with attachment on would return the
    // parent rather than this layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id set for the error below.
    int id;
    // Lookups follow field order. If, say, the first eleven succeed and emptyText is missing, id
    // is left at the last value assigned, the block is abandoned, and the message names
    // emptyText's resource.
    missingId: {
      id = 2131362614;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362615;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362616;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362617;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131362618;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131362619;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362620;
      AppCompatTextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = 2131362621;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362622;
      // No adapter is attached here, so the list stays empty until a caller sets one.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362623;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362624;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131362625;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, titleText, inputField,
          hintText, counterText, errorText, emailInput, submitLabel, footerText, recyclerView,
          progressIndicator, navigationView, emptyText);
    }
    // Runs only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
