/*
 * Inflates activity_chat_unbound and keeps its navigation bar and option container with the root
 * ConstraintLayout. bind looks both up by id and throws a NullPointerException naming the first it
 * cannot find; both inflate overloads reach it.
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
import com.privimex.beloved.ui.view.NavigationView;

/**
 * Holds the views of activity_chat_unbound; every field is non-null once built through bind.
 */
public final class ActivityChatUnboundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout optionLayout;

  /**
   * Assigns without checks; build through bind to get the lookups.
   */
  public ActivityChatUnboundBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navigationView, @NonNull ConstraintLayout optionLayout) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatUnboundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUnboundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach false, lets the root get layout params from it; the
    // manual addView then attaches only if asked.
    View root = inflater.inflate(R.layout.activity_chat_unbound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUnboundBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the lookup just before it returned null, and id still holds
    // that lookup's id.
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      return new ActivityChatUnboundBinding((ConstraintLayout) rootView, navigationView, optionLayout);
    }
    // getResourceName gives the full package-qualified name, so the message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
