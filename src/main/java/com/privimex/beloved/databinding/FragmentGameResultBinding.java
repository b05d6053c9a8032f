/*
 * Turns one inflated screen layout into a typed holder of 46 view references, so that callers
 * reach the layout's children through final fields instead of repeated ID lookups. inflate creates
 * the view tree from a layout resource, optionally attaches it to a parent, and always hands the
 * new root to bind. bind finds each required child by ID beneath the root, stops at the first one
 * that is absent, and either builds the holder or throws with that child's resource name. Once an
 * instance exists it only holds references; getRoot returns the top view for use as the fragment's
 * content.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.privimex.beloved.ui.view.GameResultBarContainer;
import com.privimex.beloved.ui.view.ShadowFrameLayout;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

/**
 * Immutable holder: every field is final and set once in the constructor, and no method here
 * changes a view, so any state lives in the referenced views themselves.
 */
public final class FragmentGameResultBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes its cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final ContentFavoriteLayout favoriteLayout;

  @NonNull
  public final AppCompatTextView buttonText;

  /**
   * Typed as plain View, like the three divider fields, so bind accepts any view class under this
   * ID and only View methods are available here without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final GameResultBarContainer resultBarContainer;

  @NonNull
  public final ShadowFrameLayout overlayContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView cardTitleText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ShapeTextView shapeButton;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not found by ID: bind casts the root view itself to fill this field, so it always equals
   * rootView when built through bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ShadowFrameLayout shadowContainer;

  public FragmentGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout actionLayout,
      @NonNull AppCompatImageView rightIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout buttonLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout statsLayout,
      @NonNull ContentFavoriteLayout favoriteLayout, @NonNull AppCompatTextView buttonText,
      @NonNull View statusView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView leftIcon,
      @NonNull ConstraintLayout summaryLayout, @NonNull AppCompatTextView footerText,
      @NonNull ConstraintLayout rewardLayout, @NonNull GameResultBarContainer resultBarContainer,
      @NonNull ShadowFrameLayout overlayContainer, @NonNull ViewPager2 viewPager,
      @NonNull LottieAnimationView animationView, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView cardTitleText, @NonNull ConstraintLayout cardLayout,
      @NonNull AppCompatTextView labelText, @NonNull ShapeTextView shapeButton,
      @NonNull ConstraintLayout extraLayout, @NonNull AppCompatTextView rankText,
      @NonNull AppCompatTextView nameText, @NonNull ImageView badgeImage,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView valueText, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatTextView captionText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar, @NonNull View topDivider,
      @NonNull ConstraintLayout scoreLayout, @NonNull View dividerView,
      @NonNull View bottomDivider, @NonNull ShadowFrameLayout shadowContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.actionLayout = actionLayout;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.buttonLayout = buttonLayout;
    this.bottomLayout = bottomLayout;
    this.statsLayout = statsLayout;
    this.favoriteLayout = favoriteLayout;
    this.buttonText = buttonText;
    this.statusView = statusView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.leftIcon = leftIcon;
    this.summaryLayout = summaryLayout;
    this.footerText = footerText;
    this.rewardLayout = rewardLayout;
    this.resultBarContainer = resultBarContainer;
    this.overlayContainer = overlayContainer;
    this.viewPager = viewPager;
    this.animationView = animationView;
    this.tabLayout = tabLayout;
    this.cardTitleText = cardTitleText;
    this.cardLayout = cardLayout;
    this.labelText = labelText;
    this.shapeButton = shapeButton;
    this.extraLayout = extraLayout;
    this.rankText = rankText;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.coverImage = coverImage;
    this.captionText = captionText;
    this.collapsingToolbar = collapsingToolbar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.scoreLayout = scoreLayout;
    this.dividerView = dividerView;
    this.bottomDivider = bottomDivider;
    this.shadowContainer = shadowContainer;
  }

  /**
   * Declared with the covariant return type ConstraintLayout, which narrows ViewBinding's View
   * result, so callers can use layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true. A null parent with
   * attachToParent false is allowed and yields a detached tree.
   */
  @NonNull
  public static FragmentGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but asks for no attachment: the inflater can then build layout params from
    // the parent, and it returns the new root instead of the parent, which is what bind needs to
    // search.
    View root = inflater.inflate(2131558594, parent, false);
    // Attaches by hand only after a successful inflate. With a null parent this call would throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a required child is missing the exception propagates
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout and must contain a child of the expected
   * class for each of the 44 IDs checked below. A missing child raises a NullPointerException; a
   * child of an incompatible class raises a ClassCastException at the assignment, because
   * findChildViewById's generic result is cast implicitly to the local's declared type.
   */
  @NonNull
  public static FragmentGameResultBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block makes every failed lookup jump straight past the return to the error code
    // after the block. Because id is reassigned before each lookup, it still holds the failing ID
    // when control arrives there.
    missingId: {
      // Each step follows the same pattern: record the ID, search the root's descendants, and
      // break on null. For example, if the app bar is found but the edit text is not, id is set to
      // the edit text's value, the second check breaks, and the message names that resource rather
      // than the app bar's.
      id = 2131361922;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so when several children are missing only the first one in
      // this sequence is reported.
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362042;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131362045;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362046;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362051;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131362062;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362069;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362070;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131362071;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362072;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = 2131362128;
      // A custom view class: if the layout declares a different class under this ID, the failure
      // is a ClassCastException at this line, not the missing-view exception.
      ContentFavoriteLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = 2131362363;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = 2131362562;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131362665;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362667;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362668;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362669;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131362670;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362679;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = 2131362680;
      GameResultBarContainer resultBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultBarContainer == null) {
        break missingId;
      }

      id = 2131362701;
      ShadowFrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = 2131362702;
      // A found view of the right class but in the wrong place in the tree still passes, because
      // the search only matches by ID anywhere beneath the root.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131362704;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362706;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362741;
      AppCompatTextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = 2131362742;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131363380;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363386;
      ShapeTextView shapeButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = 2131363390;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = 2131363391;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131363392;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363393;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363394;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363395;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363396;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363397;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363399;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363939;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast comes after the first 38 lookups, so a missing view among them is reported before
      // the root's type is checked. If the root is not a ConstraintLayout, a ClassCastException is
      // thrown here instead of the missing-ID message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131363944;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Declared as View, so any class of view under this ID passes. Only its absence can fail
      // this step.
      id = 2131364205;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The order of IDs here does not affect the result. It only decides which ID is reported
      // first when more than one child is missing.
      id = 2131364020;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = 2131364072;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131364141;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Last required lookup; reaching the next statement means all 44 lookups succeeded and the
      // root has been cast.
      id = 2131364234;
      ShadowFrameLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      // Builds the holder from the locals in the constructor's positional order, with rootLayout
      // supplied both first, as rootView, and again in its own slot. Any reordering must be
      // mirrored in the constructor signature.
      return new FragmentGameResultBinding(rootLayout, appBarLayout, editText, linearLayout,
          actionLayout, rightIcon, contentLayout, footerLayout, buttonLayout, bottomLayout,
          statsLayout, favoriteLayout, buttonText, statusView, titleText, avatarImage, leftIcon,
          summaryLayout, footerText, rewardLayout, resultBarContainer, overlayContainer, viewPager,
          animationView, tabLayout, cardTitleText, cardLayout, labelText, shapeButton, extraLayout,
          rankText, nameText, badgeImage, countText, subtitleText, valueText, coverImage,
          captionText, collapsingToolbar, rootLayout, toolbar, topDivider, scoreLayout,
          dividerView, bottomDivider, shadowContainer);
    }
    // Reached only through a break, so id is the ID of the lookup that returned null.
    // getResourceName turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates unchanged through inflate to whoever creates
    // the binding, typically during view creation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
