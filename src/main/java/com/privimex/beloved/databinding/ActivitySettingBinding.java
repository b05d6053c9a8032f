/*
 * Binds the settings layout to typed fields under a ConstraintLayout root. The layout holds eleven
 * SettingView rows, four label texts, three dividers, an action button, a constraint Group, a
 * navigation view, an icon image, and header and footer layouts. inflate creates the tree from its
 * layout resource and hands the root to bind. bind looks up all twenty-four children by id in a
 * fixed order and passes them, with the root, to the constructor. The first absent id ends bind
 * with a NullPointerException naming it, so every field of a built binding is non-null. rootView
 * is the only field not found by a lookup.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.view.SettingView;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The three dividers are typed as plain View, so any view class under their ids passes bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * footer_layout is looked up by id rather than taken from the root, so it must sit below the
   * root in the tree.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * header_layout is searched below the root as well, so it cannot be the root view itself.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  /**
   * A ConstraintLayout Group: changing its visibility changes the views it references in the
   * layout, not only itself.
   */
  @NonNull
  public final Group optionGroup;

  @NonNull
  public final SettingView settingItem1;

  @NonNull
  public final SettingView settingItem10;

  @NonNull
  public final SettingView settingItem11;

  @NonNull
  public final SettingView settingItem2;

  @NonNull
  public final SettingView settingItem3;

  @NonNull
  public final SettingView settingItem4;

  @NonNull
  public final SettingView settingItem5;

  @NonNull
  public final SettingView settingItem6;

  @NonNull
  public final SettingView settingItem7;

  @NonNull
  public final SettingView settingItem8;

  @NonNull
  public final SettingView settingItem9;

  /**
   * Twenty-five parameters in bind's lookup order, which is not the field order above. Swapping
   * two arguments of the same type, such as two SettingView rows, still compiles, so keep this
   * order in step with bind.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView iconImage,
      @NonNull NavigationView navigationView, @NonNull SettingView settingItem1,
      @NonNull View divider1, @NonNull SettingView settingItem2,
      @NonNull AppCompatTextView labelText1, @NonNull View divider2,
      @NonNull SettingView settingItem3, @NonNull SettingView settingItem4,
      @NonNull AppCompatTextView labelText2, @NonNull ShapeTextView actionButton,
      @NonNull SettingView settingItem5, @NonNull SettingView settingItem6,
      @NonNull SettingView settingItem7, @NonNull SettingView settingItem8,
      @NonNull SettingView settingItem9, @NonNull AppCompatTextView labelText3,
      @NonNull View divider3, @NonNull SettingView settingItem10, @NonNull Group optionGroup,
      @NonNull ConstraintLayout footerLayout, @NonNull SettingView settingItem11,
      @NonNull AppCompatTextView labelText4) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.navigationView = navigationView;
    this.settingItem1 = settingItem1;
    this.divider1 = divider1;
    this.settingItem2 = settingItem2;
    this.labelText1 = labelText1;
    this.divider2 = divider2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.labelText2 = labelText2;
    this.actionButton = actionButton;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.settingItem7 = settingItem7;
    this.settingItem8 = settingItem8;
    this.settingItem9 = settingItem9;
    this.labelText3 = labelText3;
    this.divider3 = divider3;
    this.settingItem10 = settingItem10;
    this.optionGroup = optionGroup;
    this.footerLayout = footerLayout;
    this.settingItem11 = settingItem11;
    this.labelText4 = labelText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent, if any, only supplies layout params, and the attaching
    // is done below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root whose descendants carry all twenty-four ids below; the root
   * itself is never searched, only cast.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out past the return. For example, if setting_item_7 is absent, id is
    // R.id.setting_item_7 at the break, the message names it, and the nine lookups after it never
    // run.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The eleven rows use ids setting_item_1 to setting_item_11, and each must be a SettingView;
      // a view of another class throws ClassCastException on assignment.
      id = R.id.setting_item_1;
      SettingView settingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem1 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.setting_item_2;
      SettingView settingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem2 == null) {
        break missingId;
      }

      id = R.id.label_text_1;
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.setting_item_3;
      SettingView settingItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem3 == null) {
        break missingId;
      }

      id = R.id.setting_item_4;
      SettingView settingItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem4 == null) {
        break missingId;
      }

      id = R.id.label_text_2;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.action_button;
      // The id must name a ShapeTextView; a view of another class here throws ClassCastException
      // on assignment, not the missing-view error.
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.setting_item_5;
      SettingView settingItem5 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem5 == null) {
        break missingId;
      }

      id = R.id.setting_item_6;
      SettingView settingItem6 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem6 == null) {
        break missingId;
      }

      id = R.id.setting_item_7;
      SettingView settingItem7 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem7 == null) {
        break missingId;
      }

      id = R.id.setting_item_8;
      SettingView settingItem8 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem8 == null) {
        break missingId;
      }

      id = R.id.setting_item_9;
      SettingView settingItem9 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem9 == null) {
        break missingId;
      }

      id = R.id.label_text_3;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.setting_item_10;
      SettingView settingItem10 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem10 == null) {
        break missingId;
      }

      id = R.id.option_group;
      // Group is a View subclass in ConstraintLayout, so it is found by id like the other
      // children.
      Group optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // setting_item_11 is looked up after the footer layout; lookup order only decides which
      // missing id is reported first.
      id = R.id.setting_item_11;
      SettingView settingItem11 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem11 == null) {
        break missingId;
      }

      id = R.id.label_text_4;
      AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      // This cast is the only type check on the root itself. A root that is some other ViewGroup
      // throws ClassCastException only after all twenty-four lookups succeed.
      return new ActivitySettingBinding((ConstraintLayout) rootView, headerLayout, iconImage,
          navigationView, settingItem1, divider1, settingItem2, labelText1, divider2,
          settingItem3, settingItem4, labelText2, actionButton, settingItem5, settingItem6,
          settingItem7, settingItem8, settingItem9, labelText3, divider3, settingItem10,
          optionGroup, footerLayout, settingItem11, labelText4);
    }
    // For example, "Missing required view with ID: com.privimex.beloved:id/header_layout" when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so only the first missing view is reported even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
