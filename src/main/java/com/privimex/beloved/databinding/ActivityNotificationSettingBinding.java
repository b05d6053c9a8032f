/*
 * Binds a settings layout whose ConstraintLayout root holds a title, a NavigationView, a
 * SwitchMaterial toggle, a divider view and a description text. inflate creates the tree and
 * passes it to bind, which resolves the five children one by one in that order. The first child
 * that cannot be found stops the lookup and raises an exception naming it, so a returned binding
 * has all fields set.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.privimex.beloved.ui.view.NavigationView;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final NavigationView navigationBar;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView descriptionText;

  public ActivityNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull NavigationView navigationBar,
      @NonNull SwitchMaterial toggleSwitch, @NonNull View divider,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.navigationBar = navigationBar;
    this.toggleSwitch = toggleSwitch;
    this.divider = divider;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below. A null parent is
    // allowed only while attachToParent is false.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and each null jumps past the constructor call. Only the first
    // missing child is reported, even if several are absent.
    missingId: {
      id = 2131363199;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363200;
      NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = 2131363201;
      SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131363202;
      // The divider is typed as a plain View, so any view class with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363203;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Only reached once all five lookups returned non-null. The root cast fails if the layout's
      // top element is not a ConstraintLayout.
      return new ActivityNotificationSettingBinding((ConstraintLayout) rootView, titleText,
          navigationBar, toggleSwitch, divider, descriptionText);
    }
    // id still holds the ID of the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
