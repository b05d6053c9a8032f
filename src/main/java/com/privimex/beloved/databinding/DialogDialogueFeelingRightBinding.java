/*
 * Binds a dialog layout with an icon, a title, an editable text field, a content container and a
 * finish text under a ConstraintLayout root. One inflate overload supplies a null parent and no
 * attachment, then defers to the full overload. That overload creates the tree and passes it to
 * bind. bind resolves the five views in sequence and throws on the first one it cannot find.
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

public final class DialogDialogueFeelingRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * inputEditText is the only editable view here. Its content is read from the widget itself,
   * since the binding keeps no copy of the text.
   */
  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView finishText;

  public DialogDialogueFeelingRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatEditText inputEditText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView finishText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.inputEditText = inputEditText;
    this.contentLayout = contentLayout;
    this.finishText = finishText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialogueFeelingRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialogueFeelingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. A later
    // addView does the attaching when requested.
    View root = inflater.inflate(2131558533, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialogueFeelingRightBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = 2131362315;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362316;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362317;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362318;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The last lookup's id is not next in sequence after the four before it. Each view is found
      // by its own id, so the order of ids has no effect on the lookup.
      id = 2131362410;
      AppCompatTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      // Only a complete run reaches this line. The cast further requires the root to be a
      // ConstraintLayout.
      return new DialogDialogueFeelingRightBinding((ConstraintLayout) rootView, iconImage, titleText,
          inputEditText, contentLayout, finishText);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
