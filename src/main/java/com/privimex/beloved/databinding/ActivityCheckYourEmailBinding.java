/*
 * Inflates activity_check_your_email and holds its navigation bar and ComposeView alongside the
 * root ConstraintLayout. Each path ends in bind, which fetches the two views by id in that order
 * and raises a NullPointerException carrying the resource name of the first missing one.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;

/**
 * Holds the views of activity_check_your_email; every field is non-null once built through bind.
 */
public final class ActivityCheckYourEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ComposeView composeView;

  public ActivityCheckYourEmailBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navigationView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.composeView = composeView;
  }

  /**
   * Typed as ConstraintLayout, so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckYourEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckYourEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_your_email, parent, false);
    // Attaching with a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckYourEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only if navigationView was found; a missing navigationView is reported even when
      // composeView is missing too.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold.
      return new ActivityCheckYourEmailBinding((ConstraintLayout) rootView, navigationView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
