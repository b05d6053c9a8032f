/*
 * Binds an inflated layout whose ConstraintLayout root holds a title text, an editable nickname
 * field and a NavigationView. inflate builds the tree and hands it to bind, which looks the three
 * children up in a fixed order. bind throws on the first child it cannot find, so every field of a
 * returned binding is set.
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

import com.privimex.beloved.ui.view.NavigationView;

public final class ActivityNicknameUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText nicknameInput;

  @NonNull
  public final NavigationView navigationBar;

  public ActivityNicknameUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatEditText nicknameInput,
      @NonNull NavigationView navigationBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.nicknameInput = nicknameInput;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // For a root with no container: it takes no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards by addView, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID just tried. For example, if the title is found but the
    // edit text is not, the message names the edit text's ID rather than the title's.
    missingId: {
      id = 2131363172;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363173;
      AppCompatEditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = 2131363174;
      NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityNicknameUpdateBinding((ConstraintLayout) rootView, titleText, nicknameInput,
          navigationBar);
    }
    // The full resource name of the first absent view goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
