/*
 * Binds a fragment layout of thirteen required views under a ConstraintLayout root, among them an
 * editable input field, a BindCodeView, a CommonOptionLayout and a NavigationView. The
 * three-argument inflate creates the root detached, attaches it only on request, and then calls
 * bind. bind resolves the children in ascending id order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id not found, so this path never
 * leaves a field null.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.BindCodeView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class FragmentBindBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BindCodeView bindCodeView;

  /**
   * Typed as AppCompatEditText, so bind requires an editable text view under its id. A plain text
   * view there would fail the cast inside bind.
   */
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final CommonOptionLayout optionLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Several parameters share the AppCompatTextView type, so an argument swapped in bind would
   * compile and silently bind the wrong view. Keep this order and the call in bind aligned.
   */
  public FragmentBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatTextView primaryText, @NonNull CommonOptionLayout optionLayout,
      @NonNull BindCodeView bindCodeView, @NonNull AppCompatTextView secondaryText,
      @NonNull AppCompatImageView iconImage, @NonNull NavigationView navigationView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView tertiaryText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.inputField = inputField;
    this.primaryText = primaryText;
    this.optionLayout = optionLayout;
    this.bindCodeView = bindCodeView;
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
    this.navigationView = navigationView;
    this.subtitleText = subtitleText;
    this.tertiaryText = tertiaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent lend layout params without adding the
    // view. Attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment does not affect bind, which searches only below the root.
    return bind(root);
  }

  @NonNull
  public static FragmentBindBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Worked example: if actionText through iconImage are found but navigationView is not, id is
      // 2131361966 at the break, and the thrown message names that resource.
      id = 2131361954;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131361955;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131361956;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131361957;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131361958;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131361959;
      CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131361960;
      // This lookup succeeds only if the view under this id is a BindCodeView or a subclass of it;
      // any other class throws ClassCastException at the assignment.
      BindCodeView bindCodeView = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeView == null) {
        break missingId;
      }

      id = 2131361962;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131361963;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131361966;
      // Like BindCodeView, this custom type must match exactly or by subclass, or the assignment
      // cast fails.
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131361967;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361968;
      AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = 2131361969;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ConstraintLayout for
      // this cast to pass.
      return new FragmentBindBinding((ConstraintLayout) rootView, actionText, hintText,
          labelText, inputField, primaryText, optionLayout, bindCodeView, secondaryText,
          iconImage, navigationView, subtitleText, tertiaryText, titleText);
    }
    // getResourceName supplies the readable resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
