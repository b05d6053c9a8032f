/*
 * Inflates activity_config and holds its ComposeView, a settings LinearLayout, a RadioGroup, three
 * AppCompatRadioButtons and two SwitchMaterial toggles next to the root ConstraintLayout. bind
 * looks up the eight views in field order and throws a NullPointerException naming the first one
 * absent; every inflate path goes through bind.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.privimex.beloved.R;

/**
 * Holds the views of activity_config; every field is non-null once built through bind.
 */
public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatRadioButton firstOption;

  @NonNull
  public final AppCompatRadioButton secondOption;

  @NonNull
  public final AppCompatRadioButton thirdOption;

  @NonNull
  public final SwitchMaterial privacySwitch;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  /**
   * Parameters follow field order; the three radio buttons and the two switches share types, so
   * swapped arguments compile and only mislabel the fields.
   */
  public ActivityConfigBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull LinearLayout settingsLayout, @NonNull RadioGroup optionGroup, @NonNull AppCompatRadioButton firstOption, @NonNull AppCompatRadioButton secondOption, @NonNull AppCompatRadioButton thirdOption, @NonNull SwitchMaterial privacySwitch, @NonNull SwitchMaterial notificationSwitch) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.settingsLayout = settingsLayout;
    this.optionGroup = optionGroup;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.privacySwitch = privacySwitch;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the check below does it by hand so bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the first
    // absent view; the views after it are not searched.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.firstOption;
      // The radio buttons are fetched from rootView like every other view, not from optionGroup,
      // so the lookup works wherever under the root they sit.
      AppCompatRadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      AppCompatRadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      AppCompatRadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.privacySwitch;
      // findChildViewById returns whatever view holds this id, cast to SwitchMaterial at
      // assignment; a different widget type there throws ClassCastException instead of the message
      // below.
      SwitchMaterial privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded.
      return new ActivityConfigBinding((ConstraintLayout) rootView, composeView, settingsLayout, optionGroup, firstOption, secondOption, thirdOption, privacySwitch, notificationSwitch);
    }
    // id is the id of the failed lookup; getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
