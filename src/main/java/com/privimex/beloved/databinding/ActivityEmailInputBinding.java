/*
 * Binds the email-input layout, giving typed access to its option layout, text field, circular
 * progress indicator and navigation bar. An inflate call builds the tree and passes it to bind,
 * which resolves the four children in order and throws if one is absent, so a returned binding
 * always has all four fields set.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class ActivityEmailInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonOptionLayout optionLayout;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final NavigationView navigation;

  public ActivityEmailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonOptionLayout optionLayout, @NonNull AppCompatEditText inputText,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.inputText = inputText;
    this.progressIndicator = progressIndicator;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.optionLayout;
      CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The field is called navigation but the id searched is emailInputNavigation, so renaming
      // the id in the layout means changing this line, not the field.
      id = R.id.emailInputNavigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout's root changes type.
      return new ActivityEmailInputBinding((ConstraintLayout) rootView, optionLayout, inputText,
          progressIndicator, navigation);
    }
    // Turns the integer id of the first missing view into its resource name so the exception says
    // which view the layout lacks, for example the progressIndicator name if only that view is
    // gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
