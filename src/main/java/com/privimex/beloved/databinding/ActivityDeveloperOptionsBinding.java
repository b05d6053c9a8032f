/*
 * Wraps the developer-options layout, holding typed references to its eight SettingView rows and
 * its NavigationView so callers never look them up by id. An inflate method builds the view tree
 * and hands it to bind, or bind is called directly on a tree that already exists. bind resolves
 * every required child in a fixed order and either returns a fully populated binding or throws.
 * getRoot returns the outer ConstraintLayout to use as the screen's content.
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
import com.privimex.beloved.ui.view.SettingView;

public final class ActivityDeveloperOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingView firstSetting;

  @NonNull
  public final SettingView secondSetting;

  @NonNull
  public final SettingView thirdSetting;

  @NonNull
  public final SettingView fourthSetting;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final SettingView fifthSetting;

  @NonNull
  public final SettingView sixthSetting;

  @NonNull
  public final SettingView seventhSetting;

  @NonNull
  public final SettingView eighthSetting;

  /**
   * Only stores the references it is given and checks nothing, so a binding built this way skips
   * the missing-view check in bind.
   */
  public ActivityDeveloperOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingView firstSetting, @NonNull SettingView secondSetting,
      @NonNull SettingView thirdSetting, @NonNull SettingView fourthSetting,
      @NonNull NavigationView navigation, @NonNull SettingView fifthSetting,
      @NonNull SettingView sixthSetting, @NonNull SettingView seventhSetting,
      @NonNull SettingView eighthSetting) {
    this.rootView = rootView;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.thirdSetting = thirdSetting;
    this.fourthSetting = fourthSetting;
    this.navigation = navigation;
    this.fifthSetting = fifthSetting;
    this.sixthSetting = sixthSetting;
    this.seventhSetting = seventhSetting;
    this.eighthSetting = eighthSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater take layout params from the parent
    // but leaves adding the view to the step below; attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_developer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_setting;
      // Lookups run in the order written, so when several views are absent the first one here is
      // reported: with fourth_setting and navigation both missing, the error names fourth_setting.
      SettingView firstSetting = ViewBindings.findChildViewById(rootView, id);
      if (firstSetting == null) {
        break missingId;
      }

      id = R.id.second_setting;
      SettingView secondSetting = ViewBindings.findChildViewById(rootView, id);
      if (secondSetting == null) {
        break missingId;
      }

      id = R.id.third_setting;
      SettingView thirdSetting = ViewBindings.findChildViewById(rootView, id);
      if (thirdSetting == null) {
        break missingId;
      }

      id = R.id.fourth_setting;
      SettingView fourthSetting = ViewBindings.findChildViewById(rootView, id);
      if (fourthSetting == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.fifth_setting;
      SettingView fifthSetting = ViewBindings.findChildViewById(rootView, id);
      if (fifthSetting == null) {
        break missingId;
      }

      id = R.id.sixth_setting;
      SettingView sixthSetting = ViewBindings.findChildViewById(rootView, id);
      if (sixthSetting == null) {
        break missingId;
      }

      id = R.id.seventh_setting;
      SettingView seventhSetting = ViewBindings.findChildViewById(rootView, id);
      if (seventhSetting == null) {
        break missingId;
      }

      id = R.id.eighth_setting;
      SettingView eighthSetting = ViewBindings.findChildViewById(rootView, id);
      if (eighthSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDeveloperOptionsBinding((ConstraintLayout) rootView, firstSetting,
          secondSetting, thirdSetting, fourthSetting, navigation, fifthSetting, sixthSetting,
          seventhSetting, eighthSetting);
    }
    // getResourceName returns the full name with package and type, so the message ends in
    // something like id/eighth_setting and points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
