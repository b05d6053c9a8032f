/*
 * Inflates dialog_bind_guide and keeps its two text views, viewBindAction and viewCancelAction,
 * with the root ConstraintLayout. Both inflate overloads end in bind, which finds each by id and
 * throws a NullPointerException naming the first missing one.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

/**
 * Holds the views of dialog_bind_guide; every field is non-null once built through bind.
 */
public final class DialogBindGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewBindAction;

  @NonNull
  public final AppCompatTextView viewCancelAction;

  public DialogBindGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView viewBindAction, @NonNull AppCompatTextView viewCancelAction) {
    this.rootView = rootView;
    this.viewBindAction = viewBindAction;
    this.viewCancelAction = viewCancelAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static DialogBindGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so the root and not parent is what bind
    // gets; addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_bind_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it holds the id that came back null.
    missingId: {
      id = R.id.viewBindAction;
      AppCompatTextView viewBindAction = ViewBindings.findChildViewById(rootView, id);
      if (viewBindAction == null) {
        break missingId;
      }

      id = R.id.viewCancelAction;
      // Looked up only after viewBindAction was found; if both are absent the message names
      // viewBindAction.
      AppCompatTextView viewCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelAction == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout.
      return new DialogBindGuideBinding((ConstraintLayout) rootView, viewBindAction, viewCancelAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
