/*
 * Binds the account layout: an avatar image, two text views, three SettingView rows and a
 * NavigationView under a root ConstraintLayout. Both inflate overloads end in bind, which resolves
 * the seven children one by one in declaration order. The constructor is reached only after every
 * lookup has succeeded. A failed lookup ends the sequence at once and raises an exception naming
 * that view, so later views are not searched.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.BorderShapeableImageView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.view.SettingView;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BorderShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final SettingView settingFirst;

  @NonNull
  public final SettingView settingSecond;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final SettingView settingThird;

  /**
   * Stores the given references unchanged; bind is the path that guarantees each of them is
   * non-null before this runs.
   */
  public ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderShapeableImageView avatar, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull SettingView settingFirst,
      @NonNull SettingView settingSecond, @NonNull NavigationView navigation,
      @NonNull SettingView settingThird) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.settingFirst = settingFirst;
    this.settingSecond = settingSecond;
    this.navigation = navigation;
    this.settingThird = settingThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. The explicit addView then attaches it only on request, and that step requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so after any break the variable holds exactly
      // the id that failed. With seven lookups, a missing third view, for example, reports the
      // third id.
      id = 2131361849;
      BorderShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131361858;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131361859;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131361860;
      SettingView settingFirst = ViewBindings.findChildViewById(rootView, id);
      if (settingFirst == null) {
        break missingId;
      }

      id = 2131361861;
      SettingView settingSecond = ViewBindings.findChildViewById(rootView, id);
      if (settingSecond == null) {
        break missingId;
      }

      id = 2131361862;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = 2131361863;
      SettingView settingThird = ViewBindings.findChildViewById(rootView, id);
      if (settingThird == null) {
        break missingId;
      }

      // All seven children were found by this point. The root cast expects a ConstraintLayout and
      // throws ClassCastException for any other root type.
      return new ActivityAccountBinding((ConstraintLayout) rootView, avatar, textFirst, textSecond,
          settingFirst, settingSecond, navigation, settingThird);
    }
    // Reached only through a break, so id is the first missing view in the lookup order, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
