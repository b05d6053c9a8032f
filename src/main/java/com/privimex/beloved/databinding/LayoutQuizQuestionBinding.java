/*
 * Binds the layout_quiz_question resource, whose ConstraintLayout root holds an animation view and
 * an inner content layout. inflate builds the tree, attaches it only on request, and delegates to
 * bind. bind casts the root, keeps it as both rootView and parentLayout, and then looks up the two
 * children in order. If either child is missing, bind throws a NullPointerException naming that
 * child's resource instead of returning a partial binding.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;

public final class LayoutQuizQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public LayoutQuizQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when both children exist.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // The resource id is animation_view, not the field's camelCase name, so a layout edit must
      // keep that exact id for the lookup to succeed.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Checked after the animation view. If both children are missing, the message names
      // animation_view, because the first failing lookup ends the block.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new LayoutQuizQuestionBinding((ConstraintLayout) rootView, parentLayout, animationView,
          contentLayout);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
