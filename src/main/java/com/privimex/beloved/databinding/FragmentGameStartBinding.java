/*
 * Inflates the fragment_game_start layout, or wraps a view that already holds it, and exposes its
 * child views as final typed fields. inflate creates the view tree and hands it to bind. bind
 * looks up each required child by resource ID in a fixed order and passes the results to the
 * constructor. If a lookup returns null, bind stops at that point and throws a
 * NullPointerException naming the missing ID, so bind does not build a binding with a null field.
 * The returned object holds view references only and keeps no other state.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.DotIndicatorView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

/**
 * Holds one reference per required view of the layout plus the root; all fields are final and set
 * once in the constructor, so a binding stays tied to the view tree it was built from.
 */
public final class FragmentGameStartBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to ConstraintLayout, and getRoot
   * returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ContentFavoriteLayout favoriteLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShapeTextView primaryTextButton;

  @NonNull
  public final AppCompatImageView primaryIcon;

  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @NonNull
  public final ShapeConstraintLayout tagLayout;

  @NonNull
  public final AppCompatImageView tagIcon;

  @NonNull
  public final AppCompatImageView counterIcon;

  @NonNull
  public final AppCompatTextView counterLabel;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView badgeLabel;

  @NonNull
  public final AppCompatImageView coverIcon;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final NavigationView navigationBar;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final DotIndicatorView pageIndicator;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView pagerLabel;

  @NonNull
  public final ShapeTextView pagerButton;

  @NonNull
  public final ShapeTextView ctaButton;

  @NonNull
  public final ShapeConstraintLayout ctaLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores each argument in the matching field without checking it; bind checks every value for
   * null before calling here, so code that calls the constructor directly must do those checks
   * itself.
   */
  public FragmentGameStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentFavoriteLayout favoriteLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull ShapeTextView primaryTextButton, @NonNull AppCompatImageView primaryIcon,
      @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatImageView secondaryIcon,
      @NonNull AppCompatTextView secondaryLabel, @NonNull ShapeConstraintLayout tagLayout,
      @NonNull AppCompatImageView tagIcon, @NonNull AppCompatImageView counterIcon,
      @NonNull AppCompatTextView counterLabel, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatTextView badgeLabel, @NonNull AppCompatImageView coverIcon,
      @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView subtitleLabel,
      @NonNull ShapeableImageView avatarImage, @NonNull NavigationView navigationBar,
      @NonNull ConstraintLayout footerLayout, @NonNull DotIndicatorView pageIndicator,
      @NonNull ConstraintLayout bottomLayout, @NonNull View dividerView, @NonNull ViewPager2 pager,
      @NonNull AppCompatTextView pagerLabel, @NonNull ShapeTextView pagerButton,
      @NonNull ShapeTextView ctaButton, @NonNull ShapeConstraintLayout ctaLayout,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootLayout = rootView;
    this.favoriteLayout = favoriteLayout;
    this.containerLayout = containerLayout;
    this.primaryTextButton = primaryTextButton;
    this.primaryIcon = primaryIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryIcon = secondaryIcon;
    this.secondaryLabel = secondaryLabel;
    this.tagLayout = tagLayout;
    this.tagIcon = tagIcon;
    this.counterIcon = counterIcon;
    this.counterLabel = counterLabel;
    this.badgeIcon = badgeIcon;
    this.badgeLabel = badgeLabel;
    this.coverIcon = coverIcon;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.avatarImage = avatarImage;
    this.navigationBar = navigationBar;
    this.footerLayout = footerLayout;
    this.pageIndicator = pageIndicator;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
    this.pager = pager;
    this.pagerLabel = pagerLabel;
    this.pagerButton = pagerButton;
    this.ctaButton = ctaButton;
    this.ctaLayout = ctaLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns the same object bind received as rootView, so callers get the layout's top view
   * without another lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because the view is added to it with addView after inflation.
   */
  @NonNull
  public static FragmentGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view yet; with a null parent the root gets no params from it.
    View root = inflater.inflate(R.layout.fragment_game_start, parent, false);
    // Attaching happens after inflation, so the view is added as the parent's last child, and bind
    // below receives the same view whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view that already holds this layout. Lookups run in the declared order and stop at the
   * first absent view. The root must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException once all lookups succeed.
   */
  @NonNull
  public static FragmentGameStartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be reported below.
    int id;
    // Breaking out of this labeled block is the only way to reach the error path; the successful
    // path returns from inside it. For example, if favoriteLayout and containerLayout are found
    // but primaryTextButton is not, id equals R.id.primaryTextButton when the break fires.
    missingId: {
      // Each step assigns id before its lookup, which keeps id in step with the view being
      // checked; moving an assignment after its lookup would report the previous view's ID
      // instead.
      id = R.id.favoriteLayout;
      // findChildViewById searches beneath rootView and returns null when no view there has this
      // ID; the result is taken as the declared type on the left.
      ContentFavoriteLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.primaryTextButton;
      ShapeTextView primaryTextButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextButton == null) {
        break missingId;
      }

      id = R.id.primaryIcon;
      AppCompatImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.primaryLabel;
      AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.secondaryLabel;
      AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      ShapeConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.counterIcon;
      AppCompatImageView counterIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterIcon == null) {
        break missingId;
      }

      id = R.id.counterLabel;
      AppCompatTextView counterLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badgeLabel;
      AppCompatTextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.coverIcon;
      AppCompatImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DotIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerLabel;
      AppCompatTextView pagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (pagerLabel == null) {
        break missingId;
      }

      id = R.id.pagerButton;
      ShapeTextView pagerButton = ViewBindings.findChildViewById(rootView, id);
      if (pagerButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      ShapeTextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      ShapeConstraintLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every view above was found.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast here rather than at the start, so a root of another type passes all
      // lookups and then fails with ClassCastException instead of the missing-ID error.
      return new FragmentGameStartBinding((ConstraintLayout) rootView, favoriteLayout,
          containerLayout, primaryTextButton, primaryIcon, primaryLabel, secondaryIcon,
          secondaryLabel, tagLayout, tagIcon, counterIcon, counterLabel, badgeIcon, badgeLabel,
          coverIcon, titleLabel, subtitleLabel, avatarImage, navigationBar, footerLayout,
          pageIndicator, bottomLayout, dividerView, pager, pagerLabel, pagerButton, ctaButton,
          ctaLayout, topDivider, bottomDivider);
    }
    // Example: a layout without pager fails with "Missing required view with ID:
    // com.privimex.beloved:id/pager". When several views are missing, the lookup order decides
    // which ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to handle an absent view must catch NullPointerException, which carries
    // the resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
