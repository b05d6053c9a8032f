/*
 * Holds typed references to the views of the fragment_profile layout, including the app bar,
 * collapsing toolbar, tab layout, pager and the header, banner, ticker and stats sections. inflate
 * creates the tree detached, optionally attaches it to the parent, and then hands the root to
 * bind. bind looks up thirty-two child views by id in a fixed order and stops at the first one
 * that is missing. In between, it casts the root itself for containerLayout. The resulting
 * instance stores that root twice, as rootView and as containerLayout, so both fields and getRoot
 * all refer to one object.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.profile.ProfileAvatarView;
import com.privimex.beloved.ui.widget.profile.ProfileTickerTimeLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Holds the same reference as containerLayout, because bind passes the cast root as both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout actionsLayout;

  /**
   * This and secondAvatarView share the ProfileAvatarView type but come from the distinct ids
   * avatarView and secondAvatarView.
   */
  @NonNull
  public final ProfileAvatarView avatarView;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final AppCompatTextView bannerTitleText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager2 contentPager;

  /**
   * Not a child view: this is the layout root, the same object as rootView and getRoot(), so
   * changes made through it apply to the whole inflated tree.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Typed only as View, so bind accepts a view of any class under the dividerView id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final ConstraintLayout galleryLayout;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Must be a LottieAnimationView, or the generic lookup in bind fails with a ClassCastException
   * when it assigns the result to this type.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final ProfileAvatarView secondAvatarView;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tickerContainer;

  @NonNull
  public final ProfileTickerTimeLayout tickerTimeLayout;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView thumbnailText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  /**
   * The parameter order follows bind's lookup order, not the field order. Ten parameters are
   * ConstraintLayout and seven are AppCompatImageView, so swapping two arguments of the same type
   * compiles silently and binds a field to the wrong view.
   */
  public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout actionsLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull AppCompatImageView coverImage,
      @NonNull ConstraintLayout followLayout, @NonNull ConstraintLayout galleryLayout,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView moreIcon,
      @NonNull View dividerView, @NonNull ProfileTickerTimeLayout tickerTimeLayout,
      @NonNull ConstraintLayout tickerContainer, @NonNull ProfileAvatarView avatarView,
      @NonNull AppCompatTextView nameText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ProfileAvatarView secondAvatarView, @NonNull AppCompatTextView usernameText,
      @NonNull AppCompatImageView settingsIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ShapeableImageView bannerImage, @NonNull AppCompatTextView bannerTitleText,
      @NonNull ShapeableImageView thumbnailImage, @NonNull AppCompatTextView thumbnailText,
      @NonNull ConstraintLayout statsLayout, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatImageView verifiedIcon, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager2 contentPager, @NonNull ConstraintLayout containerLayout,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView titleText,
      @NonNull Toolbar toolbar) {
    // Each assignment only stores the reference it receives; the constructor checks nothing, so
    // any validation happens in bind before this point.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.actionsLayout = actionsLayout;
    this.bodyLayout = bodyLayout;
    this.coverImage = coverImage;
    this.followLayout = followLayout;
    this.galleryLayout = galleryLayout;
    this.badgeImage = badgeImage;
    this.moreIcon = moreIcon;
    this.dividerView = dividerView;
    this.tickerTimeLayout = tickerTimeLayout;
    this.tickerContainer = tickerContainer;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.loadingAnimation = loadingAnimation;
    this.secondAvatarView = secondAvatarView;
    this.usernameText = usernameText;
    this.settingsIcon = settingsIcon;
    this.shareIcon = shareIcon;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.bannerImage = bannerImage;
    this.bannerTitleText = bannerTitleText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailText = thumbnailText;
    this.statsLayout = statsLayout;
    this.statusIcon = statusIcon;
    this.verifiedIcon = verifiedIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.contentPager = contentPager;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout params suited to that
    // parent while leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // The parameter is nullable, but calling with attachToParent true and a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    // bind is the only step that checks required views, so a layout missing one of them fails here
    // rather than when the fragment later uses the view.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null. Example: if moreIcon is the
    // first absent view, id equals R.id.moreIcon and the message names it.
    int id;
    // Any null result breaks out of this labelled block, skipping the construction at its end and
    // falling through to the exception; the remaining ids are not looked up.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only below rootView, so an id that belongs to the root itself
      // would never be found here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.followLayout;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      ConstraintLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Accepts any View subclass, because the local type matches the field's plain View type.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tickerTimeLayout;
      ProfileTickerTimeLayout tickerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerTimeLayout == null) {
        break missingId;
      }

      id = R.id.tickerContainer;
      ConstraintLayout tickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tickerContainer == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ProfileAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.secondAvatarView;
      ProfileAvatarView secondAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarView == null) {
        break missingId;
      }

      id = R.id.usernameText;
      AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerTitleText;
      AppCompatTextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleText == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.thumbnailText;
      AppCompatTextView thumbnailText = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailText == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentPager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The root is used directly, because findChildViewById searches only below rootView and
      // cannot return the root itself. The cast runs only after the first twenty-nine lookups
      // succeed. A root that is not a ConstraintLayout therefore fails here with
      // ClassCastException, unless an earlier missing view has already led to the
      // NullPointerException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The cast above cannot break out of the block, so the stale contentPager id is never what
      // gets reported; id is reassigned here before the next lookup.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // containerLayout appears twice, as the first argument (rootView) and again in its own
      // position, so both fields refer to the same root view.
      return new FragmentProfileBinding(containerLayout, appBarLayout, actionsLayout,
          bodyLayout, coverImage, followLayout, galleryLayout, badgeImage, moreIcon, dividerView,
          tickerTimeLayout, tickerContainer, avatarView, nameText, loadingAnimation,
          secondAvatarView, usernameText, settingsIcon, shareIcon, headerLayout, infoLayout,
          bannerImage, bannerTitleText, thumbnailImage, thumbnailText, statsLayout, statusIcon,
          verifiedIcon, collapsingToolbar, contentPager, containerLayout, tabLayout, titleText,
          toolbar);
    }
    // The message names the resource in package:type/entry form, e.g. "Missing required view with
    // ID: com.privimex.beloved:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
