/*
 * Binds a layout with a ConstraintLayout root to typed references for an action row made of a
 * ShapeConstraintLayout, icon, text and arrow. It also holds description text, content and info
 * layouts, a LoadingView, a MaterialCardView with its content layout, and avatar, cover, icon,
 * name and title views. inflate creates the tree and delegates to bind, which resolves the fifteen
 * ID-based children in a fixed order and builds the binding only if every lookup succeeds. A
 * failed lookup ends in a NullPointerException naming the missing resource; nothing is held
 * besides the view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.view.LoadingView;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class FragmentCompletedBinding implements ViewBinding {
  /**
   * Refers to the same object as containerLayout; bind fills both from the cast root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout actionLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * The only field bind does not find by ID.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout cardContentLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout actionLayout, @NonNull AppCompatImageView actionIcon,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatTextView descriptionText, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull LoadingView loadingView, @NonNull ShapeableImageView avatarImage,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout cardContentLayout,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.loadingView = loadingView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.cardContentLayout = cardContentLayout;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the new root rather than parent. Attaching,
    // when requested, happens next and then needs a non-null parent.
    View root = inflater.inflate(2131558577, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id pointing at
    // the view that was absent.
    missingId: {
      id = 2131362094;
      // Lookups stop at the first absent view, so with several missing only the earliest in this
      // sequence is named in the error.
      ShapeConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362095;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131362096;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362097;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362099;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups have passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = 2131362422;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362423;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362588;
      // As with every lookup here, the generic result is cast on assignment, so a child with this
      // ID of another class raises ClassCastException instead of a break.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131363180;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363182;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363185;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363187;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363188;
      ConstraintLayout cardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardContentLayout == null) {
        break missingId;
      }

      id = 2131363189;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363191;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share a type, such as the four ConstraintLayouts, so a swap would still compile and bind
      // views to the wrong fields.
      return new FragmentCompletedBinding(containerLayout, actionLayout, actionIcon, actionText,
          arrowImage, descriptionText, containerLayout, contentLayout, infoLayout, loadingView,
          avatarImage, coverImage, iconImage, nameText, cardContentLayout, cardView, titleText);
    }
    // Reached only via break; getResourceName supplies the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
