/*
 * Binds a password entry layout whose ConstraintLayout root holds a title, a password field, a
 * CommonOptionLayout, a Lottie animation view, a circular progress indicator and a NavigationView.
 * Both inflate overloads end in bind, which finds the six children in declaration order. bind
 * throws on the first child it cannot find, so no field of a returned binding is null.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class ActivityPasswordInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final CommonOptionLayout optionLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final NavigationView navigationBar;

  public ActivityPasswordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatEditText passwordInput,
      @NonNull CommonOptionLayout optionLayout, @NonNull LottieAnimationView animationView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull NavigationView navigationBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.passwordInput = passwordInput;
    this.optionLayout = optionLayout;
    this.animationView = animationView;
    this.progressIndicator = progressIndicator;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout params then come from the
    // layout's own root element only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. When attachToParent is true the view
    // is added afterwards, and a null parent then fails.
    View root = inflater.inflate(2131558476, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the ID of exactly the view that was
    // missing to the throw below.
    missingId: {
      id = 2131363276;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363277;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131363278;
      // findChildViewById casts its result to the declared type, so a view with this ID of another
      // class throws ClassCastException on assignment.
      CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131363279;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363280;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363281;
      NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The unchecked cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPasswordInputBinding((ConstraintLayout) rootView, titleText, passwordInput,
          optionLayout, animationView, progressIndicator, navigationBar);
    }
    // Builds a message from the resource name of the first absent child. An ID unknown to the
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
