/*
 * Wraps a ConstraintLayout root that contains one WelcomeCardView, giving typed references to
 * both. inflate builds the tree and delegates to bind, which finds the card view among the root's
 * descendants or throws naming the missing id.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.WelcomeCardView;

public final class ItemWelcomeContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WelcomeCardView welcomeCardView;

  public ItemWelcomeContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeCardView welcomeCardView) {
    this.rootView = rootView;
    this.welcomeCardView = welcomeCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root proper layout params. The later addView
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558745, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeContentCardBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips construction and drops to the throw, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.welcomeCardView;
      WelcomeCardView welcomeCardView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardView == null) {
        break missingId;
      }

      // The root is cast without checking, so a root of another type throws ClassCastException.
      return new ItemWelcomeContentCardBinding((ConstraintLayout) rootView, welcomeCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
