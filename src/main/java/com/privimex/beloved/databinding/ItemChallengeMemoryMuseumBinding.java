/*
 * Wraps the item_challenge_memory_museum layout as a binding that exposes its root
 * ConstraintLayout and eight required child views as final fields. inflate builds the view tree,
 * attaches it to the parent if asked, and passes the root to bind. bind looks up each child by
 * resource id in a fixed order. It either builds the binding from all of them or throws on the
 * first one it cannot find. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;
import com.privimex.beloved.core.recycler.DisableTouchScrollRecyclerView;
import com.privimex.beloved.ui.view.ChallengeMemoryMuseumBackgroundView;

public final class ItemChallengeMemoryMuseumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChallengeMemoryMuseumBackgroundView backgroundView;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * A second ConstraintLayout found by child lookup below the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DisableTouchScrollRecyclerView listView;

  @NonNull
  public final AppCompatImageView topImage;

  public ItemChallengeMemoryMuseumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeMemoryMuseumBackgroundView backgroundView,
      @NonNull AppCompatImageView bottomImage, @NonNull AppCompatImageView closeImage,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView labelText,
      @NonNull ConstraintLayout contentLayout, @NonNull DisableTouchScrollRecyclerView listView,
      @NonNull AppCompatImageView topImage) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomImage = bottomImage;
    this.closeImage = closeImage;
    this.animationView = animationView;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeMemoryMuseumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to the parent's type.
    // Passing false keeps the view detached, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.item_challenge_memory_museum, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeMemoryMuseumBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so that after a break the message below names
    // exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block at once, so later ids are never checked.
    // If both backgroundView and topImage were absent, only backgroundView would be reported.
    missingId: {
      id = R.id.backgroundView;
      ChallengeMemoryMuseumBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      DisableTouchScrollRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemChallengeMemoryMuseumBinding((ConstraintLayout) rootView, backgroundView,
          bottomImage, closeImage, animationView, labelText, contentLayout, listView, topImage);
    }
    // Only a break reaches here. getResourceName gives a readable form such as
    // com.privimex.beloved:id/listView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
