/*
 * Binds the fragment_exercise layout's nineteen required descendant views to public final fields
 * behind the ViewBinding interface. inflate creates the view tree detached, attaches it to the
 * parent on request, and passes the root to bind. bind looks up each view by ID in a fixed order
 * and stops at the first one that is absent, throwing with that view's resource name. Otherwise it
 * wraps the root, cast to ConstraintLayout, together with all nineteen views.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;

public final class FragmentExerciseBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout and the value that getRoot returns; when the binding
   * is built by bind, it is the very view passed in.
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
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ContentFavoriteLayout favoriteLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Typed as plain View, so any view class found under this ID satisfies bind; the same holds for
   * spaceView and separatorView.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View separatorView;

  /**
   * Copies each reference into its field without checks. The twenty parameters follow the field
   * order, and bind's call below repeats that order, so adding a view means changing the field,
   * this signature and that call together.
   */
  public FragmentExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditText editText, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView imageView,
      @NonNull ShapeableImageView shapeImage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ContentFavoriteLayout favoriteLayout, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textView,
      @NonNull View overlayView, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView closeImage,
      @NonNull View spaceView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.shapeImage = shapeImage;
    this.collapsingToolbar = collapsingToolbar;
    this.favoriteLayout = favoriteLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.overlayView = overlayView;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.spaceView = spaceView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only for
    // layout parameters, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    // Passing attachToParent as true with a null parent fails at addView, so callers that pass
    // true must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, and the break out of missingId leaves it holding the
    // ID that was not found, which the code after the block turns into the message.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      ContentFavoriteLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // All nineteen lookups succeeded at this point. The argument order must match the
      // constructor exactly, because several parameters share a type (four ConstraintLayout, two
      // AppCompatTextView, two AppCompatImageView, three View), and a swap between them would
      // still compile.
      return new FragmentExerciseBinding((ConstraintLayout) rootView, appBar, editText,
          linearLayout, containerLayout, imageView, shapeImage, collapsingToolbar, favoriteLayout,
          viewPager, tabLayout, textView, overlayView, toolbar, bottomLayout, footerLayout,
          subtitleText, closeImage, spaceView, separatorView);
    }
    // Reports only the first missing ID in lookup order. The name has the form
    // "com.privimex.beloved:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both tab_layout and toolbar were absent, the break at tab_layout fires first
    // and only tab_layout is named; toolbar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
