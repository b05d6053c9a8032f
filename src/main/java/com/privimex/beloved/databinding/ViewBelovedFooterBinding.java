/*
 * Binds view_beloved_footer to typed fields for an outer container, an icon, a Lottie animation
 * view, left and right containers and a message text. inflate builds the tree unattached, adds it
 * to parent only if asked, and then calls bind. bind searches the root's descendants for six IDs
 * in a fixed order and throws a NullPointerException naming the first absent one. When all six are
 * found, it casts the root to ConstraintLayout and returns the binding.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;

public final class ViewBelovedFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.footerContainer, so it is a child of rootView and not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  /**
   * Declared as plain TextView, so any TextView subclass carrying this ID fits.
   */
  @NonNull
  public final TextView messageText;

  public ViewBelovedFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView iconImage,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout leftContainer,
      @NonNull ConstraintLayout rightContainer, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBelovedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout parameters only. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_beloved_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBelovedFooterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Check order decides the reported ID. If animationView and messageText are both missing, the
    // exception names animationView.
    missingId: {
      id = R.id.footerContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has succeeded, so a
      // non-ConstraintLayout root fails here.
      return new ViewBelovedFooterBinding((ConstraintLayout) rootView, container, iconImage,
          animationView, leftContainer, rightContainer, messageText);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
