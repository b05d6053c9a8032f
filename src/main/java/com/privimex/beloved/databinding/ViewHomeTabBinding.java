/*
 * Binds a home tab layout's eight children to typed final fields: two image views, a PolkaDotView,
 * a CircleView, a Lottie animation, a TodayTabSpecialLayout and two text views. inflate builds the
 * layout and forwards its root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. getRoot returns the top
 * ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.ui.view.CircleView;
import com.privimex.beloved.ui.view.PolkaDotView;
import com.privimex.beloved.ui.widget.today.TodayTabSpecialLayout;

public final class ViewHomeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final PolkaDotView polkaDotView;

  @NonNull
  public final TodayTabSpecialLayout specialLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Constructor parameters follow bind's lookup order (iconImage, polkaDotView, animation,
   * iconImage2, ...) rather than the field order. iconImage and iconImage2 share a type, as do
   * subtitleText and titleText, so passing either pair swapped still compiles.
   */
  public ViewHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull PolkaDotView polkaDotView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatImageView iconImage2,
      @NonNull CircleView circleView, @NonNull TodayTabSpecialLayout specialLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.circleView = circleView;
    this.iconImage = iconImage;
    this.iconImage2 = iconImage2;
    this.polkaDotView = polkaDotView;
    this.specialLayout = specialLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tab root itself. With attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(2131558923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only the id is set before each lookup; the value left in id after a break is what the
      // exception reports.
      id = 2131362779;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362781;
      PolkaDotView polkaDotView = ViewBindings.findChildViewById(rootView, id);
      if (polkaDotView == null) {
        break missingId;
      }

      id = 2131362782;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131362783;
      AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = 2131362784;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = 2131362785;
      TodayTabSpecialLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = 2131362788;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // titleText is checked last, so the exception names it only when all seven earlier views
      // were found.
      id = 2131363928;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the arguments go in constructor order, which
      // differs from field order.
      return new ViewHomeTabBinding((ConstraintLayout) rootView, iconImage, polkaDotView,
          animation, iconImage2, circleView, specialLayout, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
