/*
 * Binds a password setup layout whose ConstraintLayout root holds a password field with its Lottie
 * animation view and a CommonOptionLayout. It also holds a confirm field with its own animation
 * view, a progress indicator and a NavigationView. inflate creates the tree and bind fetches the
 * seven children in a fixed order, throwing on the first one missing. The two field and animation
 * pairs are separate views with separate IDs, so each is looked up on its own.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class ActivityPasswordSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CommonOptionLayout optionLayout;

  @NonNull
  public final AppCompatEditText confirmPasswordInput;

  @NonNull
  public final LottieAnimationView confirmAnimationView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final NavigationView navigationBar;

  public ActivityPasswordSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText passwordInput, @NonNull LottieAnimationView animationView,
      @NonNull CommonOptionLayout optionLayout, @NonNull AppCompatEditText confirmPasswordInput,
      @NonNull LottieAnimationView confirmAnimationView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull NavigationView navigationBar) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.animationView = animationView;
    this.optionLayout = optionLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmAnimationView = confirmAnimationView;
    this.progressIndicator = progressIndicator;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a container: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView does it afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSetBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one labelled block. Whichever first returns null breaks out with id left
    // at its own ID, skipping the remaining searches.
    missingId: {
      id = 2131363282;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131363283;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363284;
      CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131363285;
      // The confirm field is resolved independently of the first password field. Both are
      // AppCompatEditText, and a view of another class with this ID throws ClassCastException.
      AppCompatEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = 2131363286;
      LottieAnimationView confirmAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmAnimationView == null) {
        break missingId;
      }

      id = 2131363287;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363288;
      NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The two LottieAnimationView
      // parameters share a type, so swapping them would still compile.
      return new ActivityPasswordSetBinding((ConstraintLayout) rootView, passwordInput,
          animationView, optionLayout, confirmPasswordInput, confirmAnimationView,
          progressIndicator, navigationBar);
    }
    // Only the break path reaches here, and id names the single view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
