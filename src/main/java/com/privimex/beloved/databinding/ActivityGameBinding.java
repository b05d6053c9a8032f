/*
 * Binds the game screen's layout: a FrameLayout root holding a game container FrameLayout and a
 * circular progress indicator. bind resolves the two children in order and fails with a
 * NullPointerException naming the first missing one. It exposes the root twice, as rootView and as
 * rootFrame.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Same object as rootView, taken from the root in bind rather than being a separate child view.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gameContainer,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.progressIndicator = progressIndicator;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split so that bind receives this layout's own root even when a
    // parent is supplied; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id set for the error below.
    int id;
    // For example, if gameContainer is found but progressIndicator is not, id is left at the
    // indicator's id and the message names that resource.
    missingId: {
      id = 2131362666;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = 2131362671;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it always equals rootView. A root
      // that is not a FrameLayout throws ClassCastException here, before the constructor runs.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ActivityGameBinding((FrameLayout) rootView, gameContainer, progressIndicator,
          rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
