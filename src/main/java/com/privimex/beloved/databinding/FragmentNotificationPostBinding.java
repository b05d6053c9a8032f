/*
 * Inflates fragment_notification_post, or wraps a view that already holds it, and binds the root
 * and four required children. Unlike the other views, contentLayout is not looked up: bind casts
 * the root itself, so rootLayout and contentLayout are the same object.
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
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class FragmentNotificationPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Refers to the root view, the same object as rootLayout, so a change made through either field
   * affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final CommonOptionLayout optionLayout;

  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  public FragmentNotificationPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleLabel,
      @NonNull CommonOptionLayout optionLayout, @NonNull AppCompatTextView primaryLabel,
      @NonNull AppCompatTextView secondaryLabel) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.titleLabel = titleLabel;
    this.optionLayout = optionLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNotificationPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens first, so a root of another type throws
   * ClassCastException before any ID lookup. After that, the four lookups run in order and the
   * first null result is reported.
   */
  @NonNull
  public static FragmentNotificationPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sits inside the labeled block but has no null check, because it is the view passed in
      // rather than a child that could be missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.notificationTitleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.notificationPrimaryLabel;
      AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.notificationSecondaryLabel;
      AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      // The root is passed twice, once for each field, which is why the two fields hold the same
      // object.
      return new FragmentNotificationPostBinding(contentLayout, contentLayout, titleLabel,
          optionLayout, primaryLabel, secondaryLabel);
    }
    // Example: "Missing required view with ID: com.privimex.beloved:id/optionLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name, such as notificationTitleLabel, not the field name titleLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
