/*
 * Inflates or wraps a dialog layout and resolves its eighteen required child views, plus the
 * ConstraintLayout root, into public final fields for typed access. The one-argument inflate
 * delegates to the three-argument form. That form inflates the root detached, attaches it only on
 * request, and then hands it to bind. bind looks each child up by raw resource id in ascending
 * order and builds the binding only if every lookup succeeds. The first failure aborts with a
 * NullPointerException naming that resource, so a returned binding never has a null field.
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
import com.privimex.beloved.ui.widget.ticker.TickerView;

/**
 * The fields are declared in a different order from the constructor parameters; only the parameter
 * order matters, because bind passes its arguments positionally.
 */
public final class DialogSubscribeBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView badgeAnimation;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public DialogSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView bodyText, @NonNull TickerView tickerView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatImageView iconImage,
      @NonNull View divider, @NonNull AppCompatImageView closeImage,
      @NonNull LottieAnimationView badgeAnimation, @NonNull AppCompatTextView footerText,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.bodyText = bodyText;
    this.tickerView = tickerView;
    this.animationView = animationView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.closeImage = closeImage;
    this.badgeAnimation = badgeAnimation;
    this.footerText = footerText;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.imageIcon = imageIcon;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false and then attached separately, so the
    // parent only supplies layout params during inflation. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(2131558553, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search below the root, so attaching it first does not change which views bind finds.
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that failed. For
    // example, if every view up to bodyText is found but tickerView is not, id is 2131362321 when
    // control reaches the throw.
    missingId: {
      id = 2131362315;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing matches. A view of the wrong class under this id
      // fails at the assignment cast before the null check.
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362319;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362320;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362321;
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = 2131362345;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362346;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362347;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131362348;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362349;
      // Typed as plain View, so a view of any class under this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362350;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362403;
      LottieAnimationView badgeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (badgeAnimation == null) {
        break missingId;
      }

      id = 2131362404;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362405;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362406;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362407;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131362408;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362409;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362411;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogSubscribeBinding((ConstraintLayout) rootView, badgeImage, badgeText,
          bodyText, tickerView, animationView, primaryText, secondaryText, iconImage, divider,
          closeImage, badgeAnimation, footerText, containerLayout, contentLayout, imageIcon,
          titleText, footerLayout, subtitleText);
    }
    // getResourceName turns the failing id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps every field non-null for users of
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
