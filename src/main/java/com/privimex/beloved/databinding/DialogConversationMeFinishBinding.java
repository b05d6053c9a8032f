/*
 * Holds typed references to the views of one dialog layout so callers can reach them without their
 * own id lookups. inflate builds the view tree from a fixed layout resource, attaches it to a
 * parent if asked, and passes the tree to bind. bind resolves twelve required child views in a
 * fixed order. It either returns a binding built from them or throws an exception naming the first
 * id it could not find. Every reference is final and set once in the constructor.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * getRoot hands back the layout's top view, which must be a ConstraintLayout because bind casts it
 * to that type.
 */
public final class DialogConversationMeFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeConstraintLayout imageLayout;

  @NonNull
  public final ImageView countertoneImage;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * guide2 is typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View guide2;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Stores the references as given, with no checks. Only bind guarantees that each one was found,
   * so a caller who builds this directly must supply non-null views.
   */
  public DialogConversationMeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView captionText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView percentText, @NonNull Guideline guide,
      @NonNull AppCompatImageView iconImage, @NonNull ShapeConstraintLayout imageLayout,
      @NonNull ImageView countertoneImage, @NonNull AppCompatTextView actionText,
      @NonNull View guide2, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.percentText = percentText;
    this.guide = guide;
    this.iconImage = iconImage;
    this.imageLayout = imageLayout;
    this.countertoneImage = countertoneImage;
    this.actionText = actionText;
    this.guide2 = guide2;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationMeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationMeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. When attachToParent is true, the attachment is done explicitly below.
    View root = inflater.inflate(2131558529, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationMeFinishBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it still holds the last id tried when a
    // break leaves the block.
    int id;
    // Each lookup breaks out of this block on null, so the constructor call is reached only when
    // all twelve views are found.
    missingId: {
      id = 2131362332;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362333;
      // Example: if the layout has the animation view but not this one, the lookup returns null
      // and id keeps 2131362333. The exception below then names that resource.
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362334;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362335;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362336;
      AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = 2131362337;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = 2131362338;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362339;
      ShapeConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = 2131362340;
      ImageView countertoneImage = ViewBindings.findChildViewById(rootView, id);
      if (countertoneImage == null) {
        break missingId;
      }

      id = 2131362341;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362342;
      View guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = 2131362343;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other view type fails
      // here even after every lookup has succeeded.
      return new DialogConversationMeFinishBinding((ConstraintLayout) rootView, animationView,
          captionText, contentLayout, nameText, percentText, guide, iconImage, imageLayout,
          countertoneImage, actionText, guide2, hintText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message. The local variable reuses the label's spelling, which Java
    // permits because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
