/*
 * Holds typed references to the views of the dialog_profile_special_day_edit layout: a header,
 * close and icon images, a day container, a RecyclerView and a save text. The root view fills two
 * fields, rootView and containerLayout. The one-argument inflate delegates to the three-argument
 * form, which inflates the layout and passes the tree to bind. bind looks up each child by ID in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class DialogProfileSpecialDayEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout dayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView saveText;

  /**
   * The constructor does not check that containerLayout is the same object as rootView; bind
   * always passes them that way, but a direct caller may not.
   */
  public DialogProfileSpecialDayEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout dayLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView saveText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.containerLayout = containerLayout;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.dayLayout = dayLayout;
    this.recyclerView = recyclerView;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static DialogProfileSpecialDayEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileSpecialDayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is attached below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_profile_special_day_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileSpecialDayEditBinding bind(@NonNull View rootView) {
    // id tracks the ID of the lookup in progress, so the failure path can report exactly which
    // view was missing.
    int id;
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root view itself doubles as the container layout
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The container is taken from the root rather than looked up, so id is never set for it and
      // it can never be the ID reported as missing.
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.day_layout;
      ConstraintLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_text;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // rootView and containerLayout receive the same object, so changes made through either field
      // affect the one root view. The cast requires the layout root to be a ConstraintLayout.
      return new DialogProfileSpecialDayEditBinding((ConstraintLayout) rootView, headerLayout,
          containerLayout, closeImage, iconImage, dayLayout, recyclerView, saveText);
    }
    // Example: in a tree without header_layout, the first check fails, id still holds
    // header_layout, and no later view is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
