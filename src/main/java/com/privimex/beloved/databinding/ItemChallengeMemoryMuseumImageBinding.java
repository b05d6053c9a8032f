/*
 * Wraps the item_challenge_memory_museum_image layout as a binding over a root ConstraintLayout
 * and two required children: the custom image view and an overlay image. inflate creates the tree
 * and passes it to bind, which resolves both children by id and throws if either is absent.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChallengeMemoryMuseumImageView;

public final class ItemChallengeMemoryMuseumImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChallengeMemoryMuseumImageView imageView;

  @NonNull
  public final AppCompatImageView overlayImage;

  public ItemChallengeMemoryMuseumImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeMemoryMuseumImageView imageView,
      @NonNull AppCompatImageView overlayImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeMemoryMuseumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_memory_museum_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeMemoryMuseumImageBinding bind(@NonNull View rootView) {
    int id;
    // imageView is looked up first, so if both children are missing the error names imageView.
    missingId: {
      id = R.id.imageView;
      ChallengeMemoryMuseumImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // Both lookups succeeded here; rootView must be a ConstraintLayout or the cast throws.
      return new ItemChallengeMemoryMuseumImageBinding((ConstraintLayout) rootView, imageView,
          overlayImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
