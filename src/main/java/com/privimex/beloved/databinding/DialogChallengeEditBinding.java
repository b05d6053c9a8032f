/*
 * Gives typed access to the views of the dialog_challenge_edit layout. Either inflate overload
 * creates the view tree and passes its root to bind. bind looks up five child views by ID in a
 * fixed order, then builds the binding, or throws naming the first ID it cannot find. All fields
 * are final, so an instance keeps the same views for its whole life.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * Holds the views of dialog_challenge_edit; every field is non-null once built through bind.
 */
public final class DialogChallengeEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView b;

  @NonNull
  public final ShapeableImageView g;

  @NonNull
  public final AppCompatTextView f;

  @NonNull
  public final AppCompatTextView c;

  @NonNull
  public final FrameLayout h;

  public DialogChallengeEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView b, @NonNull ShapeableImageView g, @NonNull AppCompatTextView f, @NonNull AppCompatTextView c, @NonNull FrameLayout h) {
    this.rootView = rootView;
    this.b = b;
    this.g = g;
    this.f = f;
    this.c = c;
    this.h = h;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root ignores
    // its own layout_ attributes until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent still supplies the root's layout params while
    // inflate returns the layout root itself. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_challenge_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeEditBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out leaves it at the first missing view.
    // Lookups run b, g, f, c, h, and only the earliest absent one is reported.
    missingId: {
      id = R.id.b;
      AppCompatImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.g;
      ShapeableImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.f;
      AppCompatTextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.c;
      AppCompatTextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.h;
      FrameLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      return new DialogChallengeEditBinding((ConstraintLayout) rootView, b, g, f, c, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
