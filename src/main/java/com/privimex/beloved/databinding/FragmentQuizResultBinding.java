/*
 * Holds typed references to thirty views of one layout whose root is a ConstraintLayout, including
 * an AppBarLayout with a CollapsingToolbarLayout and MaterialToolbar, a TabLayout, a ViewPager2
 * and a custom ContentFavoriteLayout. inflate builds the tree from a layout resource and passes it
 * to bind. bind looks up twenty-eight children by id in a fixed order and throws on the first one
 * that is missing. The root fills both rootView and containerLayout, so those two fields refer to
 * the same object. Every field is final and set once in the constructor.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;

public final class FragmentQuizResultBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind fills it by casting the view it receives, so a
   * root that is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up with id 2131362128, the same id FragmentQuizStartBinding uses for likeButton, so a
   * missing view gives the same resource name in both error messages.
   */
  @NonNull
  public final ContentFavoriteLayout favoriteButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View accentView;

  @NonNull
  public final AppCompatImageView heroPrimaryIcon;

  @NonNull
  public final AppCompatImageView heroSecondaryIcon;

  @NonNull
  public final AppCompatTextView heroText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final AppCompatImageView resultIcon;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Never looked up by id: bind assigns the root itself, so this is the same object as rootView
   * and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final ConstraintLayout pendingLayout;

  @NonNull
  public final AppCompatImageView pendingIcon;

  /**
   * Uses id 2131364141, the same id FragmentQuizResultAnswerBinding looks up for its dividerView.
   */
  @NonNull
  public final View dividerView;

  public FragmentQuizResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull AppCompatImageView closeIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ContentFavoriteLayout favoriteButton, @NonNull ConstraintLayout footerLayout,
      @NonNull View accentView, @NonNull AppCompatImageView heroPrimaryIcon,
      @NonNull AppCompatImageView heroSecondaryIcon, @NonNull AppCompatTextView heroText,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout resultLayout,
      @NonNull AppCompatImageView resultIcon, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabs, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout containerLayout, @NonNull MaterialToolbar toolbar,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull AppCompatTextView startText, @NonNull AppCompatTextView endText,
      @NonNull ConstraintLayout pendingLayout, @NonNull AppCompatImageView pendingIcon,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.bodyLayout = bodyLayout;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.favoriteButton = favoriteButton;
    this.footerLayout = footerLayout;
    this.accentView = accentView;
    this.heroPrimaryIcon = heroPrimaryIcon;
    this.heroSecondaryIcon = heroSecondaryIcon;
    this.heroText = heroText;
    this.headerLayout = headerLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.resultLayout = resultLayout;
    this.resultIcon = resultIcon;
    this.viewPager = viewPager;
    this.tabs = tabs;
    this.collapsingToolbar = collapsingToolbar;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.startText = startText;
    this.endText = endText;
    this.pendingLayout = pendingLayout;
    this.pendingIcon = pendingIcon;
    this.dividerView = dividerView;
  }

  /**
   * When the binding was built by bind, this returns the same object as containerLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets root receive layout params generated from
    // parent, while the explicit addView below attaches it at most once. Passing attachToParent as
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(2131558620, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child among rootView's descendants in the order written below and
   * passes them to the constructor. The first failed lookup stops the search, so only one missing
   * id is reported even if several views are absent.
   */
  @NonNull
  public static FragmentQuizResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both the app bar and other views reports the app bar's
      // id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, 2131361922);
      if (appBar == null) {
        id = 2131361922;
        break missingId;
      }

      // For example, if the app bar is found but this returns null, id becomes 2131362042 and
      // control jumps past the block, so none of the remaining twenty-six lookups run.
      EditText editText = ViewBindings.findChildViewById(rootView, 2131362042);
      if (editText == null) {
        id = 2131362042;
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, 2131362045);
      if (linearLayout == null) {
        id = 2131362045;
        break missingId;
      }

      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, 2131362046);
      if (bodyLayout == null) {
        id = 2131362046;
        break missingId;
      }

      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, 2131362051);
      if (closeIcon == null) {
        id = 2131362051;
        break missingId;
      }

      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362062);
      if (contentLayout == null) {
        id = 2131362062;
        break missingId;
      }

      // The generic result is cast when assigned, so a view of another class under this id fails
      // here with ClassCastException instead of the missing-view error. The same holds for every
      // lookup typed narrower than View.
      ContentFavoriteLayout favoriteButton = ViewBindings.findChildViewById(rootView, 2131362128);
      if (favoriteButton == null) {
        id = 2131362128;
        break missingId;
      }

      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131362146);
      if (footerLayout == null) {
        id = 2131362146;
        break missingId;
      }

      View accentView = ViewBindings.findChildViewById(rootView, 2131362562);
      if (accentView == null) {
        id = 2131362562;
        break missingId;
      }

      AppCompatImageView heroPrimaryIcon = ViewBindings.findChildViewById(rootView, 2131362667);
      if (heroPrimaryIcon == null) {
        id = 2131362667;
        break missingId;
      }

      AppCompatImageView heroSecondaryIcon = ViewBindings.findChildViewById(rootView, 2131362668);
      if (heroSecondaryIcon == null) {
        id = 2131362668;
        break missingId;
      }

      AppCompatTextView heroText = ViewBindings.findChildViewById(rootView, 2131362670);
      if (heroText == null) {
        id = 2131362670;
        break missingId;
      }

      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131363145);
      if (headerLayout == null) {
        id = 2131363145;
        break missingId;
      }

      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, 2131363548);
      if (descriptionText == null) {
        id = 2131363548;
        break missingId;
      }

      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131363549);
      if (titleText == null) {
        id = 2131363549;
        break missingId;
      }

      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, 2131363564);
      if (resultLayout == null) {
        id = 2131363564;
        break missingId;
      }

      AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, 2131363566);
      if (resultIcon == null) {
        id = 2131363566;
        break missingId;
      }

      // Typed as ViewPager2, so the view under this id must be a ViewPager2 or a subclass of it
      // for the assignment to succeed.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131363567);
      if (viewPager == null) {
        id = 2131363567;
        break missingId;
      }

      TabLayout tabs = ViewBindings.findChildViewById(rootView, 2131363569);
      if (tabs == null) {
        id = 2131363569;
        break missingId;
      }

      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, 2131363939);
      if (collapsingToolbar == null) {
        id = 2131363939;
        break missingId;
      }

      // No lookup is made here: the root is reused, cast to ConstraintLayout, so a root of another
      // type throws ClassCastException before the toolbar and later views are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363944);
      if (toolbar == null) {
        id = 2131363944;
        break missingId;
      }

      View topDivider = ViewBindings.findChildViewById(rootView, 2131363957);
      if (topDivider == null) {
        id = 2131363957;
        break missingId;
      }

      View bottomDivider = ViewBindings.findChildViewById(rootView, 2131364072);
      if (bottomDivider == null) {
        id = 2131364072;
        break missingId;
      }

      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, 2131364099);
      if (startText == null) {
        id = 2131364099;
        break missingId;
      }

      AppCompatTextView endText = ViewBindings.findChildViewById(rootView, 2131364100);
      if (endText == null) {
        id = 2131364100;
        break missingId;
      }

      ConstraintLayout pendingLayout = ViewBindings.findChildViewById(rootView, 2131364110);
      if (pendingLayout == null) {
        id = 2131364110;
        break missingId;
      }

      AppCompatImageView pendingIcon = ViewBindings.findChildViewById(rootView, 2131364111);
      if (pendingIcon == null) {
        id = 2131364111;
        break missingId;
      }

      // Last check; reaching the return below means all twenty-eight lookups found a view.
      View dividerView = ViewBindings.findChildViewById(rootView, 2131364141);
      if (dividerView == null) {
        id = 2131364141;
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as containerLayout.
      return new FragmentQuizResultBinding((ConstraintLayout) rootView, appBar, editText,
          linearLayout, bodyLayout, closeIcon, contentLayout, favoriteButton, footerLayout,
          accentView, heroPrimaryIcon, heroSecondaryIcon, heroText, headerLayout, descriptionText,
          titleText, resultLayout, resultIcon, viewPager, tabs, collapsingToolbar, containerLayout,
          toolbar, topDivider, bottomDivider, startText, endText, pendingLayout, pendingIcon,
          dividerView);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure ends in this exception rather than a partial binding, so no binding with a null
    // field comes out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
