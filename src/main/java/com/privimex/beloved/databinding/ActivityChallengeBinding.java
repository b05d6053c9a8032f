/*
 * Inflates activity_challenge and keeps its navigation bar and two frame containers beside the
 * root ConstraintLayout. Both inflate overloads end in bind, which fetches each view by id and
 * throws a NullPointerException naming the first id it cannot find, so no binding is built from a
 * layout lacking any of them.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;

/**
 * Holds the views of activity_challenge; every field is non-null once built through bind.
 */
public final class ActivityChallengeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Stores the views as passed; unlike bind, it checks nothing, so whatever is passed here lands
   * in the fields as is.
   */
  public ActivityChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navigationView, @NonNull FrameLayout frameContainer, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes layout params from parent, then added by hand
    // only when asked; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves the
    // first missing view's id for the message.
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityChallengeBinding((ConstraintLayout) rootView, navigationView, frameContainer, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
