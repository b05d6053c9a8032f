/*
 * Binds the dialog_select_gender layout. It exposes two dividers, a title, three radio buttons,
 * their RadioGroup, an options container and a hint text as final fields. inflate creates the view
 * tree and hands it to bind. bind looks up nine children by ID in order and throws a
 * NullPointerException naming the first missing one. The radio buttons and the group are separate
 * fields, so callers can read or change a single button or the group.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.privimex.beloved.R;

public final class DialogSelectGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the top_divider ID meets the requirement.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialRadioButton maleRadio;

  @NonNull
  public final MaterialRadioButton femaleRadio;

  @NonNull
  public final MaterialRadioButton otherRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final View bottomDivider;

  /**
   * The constructor does not check that the radio buttons belong to genderGroup; it stores
   * whatever references it is given.
   */
  public DialogSelectGenderBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull AppCompatTextView titleText, @NonNull MaterialRadioButton maleRadio,
      @NonNull MaterialRadioButton femaleRadio, @NonNull MaterialRadioButton otherRadio,
      @NonNull RadioGroup genderGroup, @NonNull LinearLayout optionsLayout,
      @NonNull AppCompatTextView hintText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.otherRadio = otherRadio;
    this.genderGroup = genderGroup;
    this.optionsLayout = optionsLayout;
    this.hintText = hintText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout parameters only; the
    // manual attach below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenderBinding bind(@NonNull View rootView) {
    // id records the ID of the lookup in progress so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.select_gender_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from genderGroup, so they are found
      // wherever they sit in the tree, and they are checked before the group itself.
      id = R.id.male_radio;
      MaterialRadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.female_radio;
      MaterialRadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.other_radio;
      MaterialRadioButton otherRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }

      // The group is looked up after its buttons, so a layout missing both a button and the group
      // reports the button first.
      id = R.id.gender_group;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the two dividers are passed as
      // untyped Views.
      return new DialogSelectGenderBinding((ConstraintLayout) rootView, topDivider, titleText,
          maleRadio, femaleRadio, otherRadio, genderGroup, optionsLayout, hintText, bottomDivider);
    }
    // Example: if other_radio is missing, the first four lookups succeed, id holds other_radio at
    // the break, and the group, options, hint and bottom divider are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
