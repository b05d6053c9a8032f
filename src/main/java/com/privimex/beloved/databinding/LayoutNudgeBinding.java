/*
 * Inflates and binds a layout with a title, a header container, an icon, a ShapeConstraintLayout
 * content area and a notice text, all under a root ConstraintLayout. inflate inflates unattached,
 * adds the view to parent when asked, then calls bind. bind looks up all five children by ID in a
 * fixed order and throws, naming the first one it could not find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class LayoutNudgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContentArea;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow bind's lookup order (title, header, icon, content area, notice), not the
   * field order, and bind passes them by position.
   */
  public LayoutNudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivIcon, @NonNull ShapeConstraintLayout clContentArea,
      @NonNull AppCompatTextView tvNotice) {
    this.rootView = rootView;
    this.clContentArea = clContentArea;
    this.clHeader = clHeader;
    this.ivIcon = ivIcon;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than parent, and parent still supplies its
    // layout params.
    android.view.View root = inflater.inflate(2131558780, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNudgeBinding bind(@NonNull android.view.View rootView) {
    // Holds the ID of the current lookup, so a break reports exactly which of the five children
    // was absent.
    int id;
    missingId: {
      // The title is looked up first, so if several children are missing, the error names the
      // title.
      id = 2131362950;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131364258;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = 2131364259;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131364260;
      // The declared type makes findChildViewById return this view as a ShapeConstraintLayout; a
      // view of another type at this ID throws ClassCastException.
      ShapeConstraintLayout clContentArea = ViewBindings.findChildViewById(rootView, id);
      if (clContentArea == null) {
        break missingId;
      }

      id = 2131364261;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a non-ConstraintLayout root then
      // throws ClassCastException.
      return new LayoutNudgeBinding((ConstraintLayout) rootView, tvTitle, clHeader, ivIcon,
          clContentArea, tvNotice);
    }
    // Turns whichever ID failed into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
