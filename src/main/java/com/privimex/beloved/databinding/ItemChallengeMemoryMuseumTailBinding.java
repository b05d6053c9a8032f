/*
 * Wraps the item_challenge_memory_museum_tail layout as a binding over a root ConstraintLayout and
 * four required children: two text views and two images. inflate creates the tree and passes it to
 * bind. bind looks up subtitleText, arrowImage, titleText and iconImage in that order. It returns
 * a binding only when all four exist, and otherwise throws naming the first missing one.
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

import com.privimex.beloved.R;

public final class ItemChallengeMemoryMuseumTailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  public ItemChallengeMemoryMuseumTailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeMemoryMuseumTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attaching, if asked for, is a separate
    // addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_memory_museum_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeMemoryMuseumTailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a break leaves it holding the failing id. For
    // example, if titleText is absent, the message names titleText, and iconImage is never
    // searched.
    missingId: {
      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the inflated root to be a ConstraintLayout.
      return new ItemChallengeMemoryMuseumTailBinding((ConstraintLayout) rootView, subtitleText,
          arrowImage, titleText, iconImage);
    }
    // Reached only after a break; the numeric id becomes a package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
