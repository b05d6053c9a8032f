/*
 * Holds typed references to an inflated layout whose root is a ConstraintLayout, plus twenty-nine
 * child views found under it by resource id. The inflate overloads build the view tree from a
 * fixed layout resource and hand the root to bind. bind looks up every child in a fixed order,
 * then either returns a fully populated instance or throws with the resource name of the first id
 * it could not find. Every field is final and is set only by the constructor.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;

public final class ActivityConversationBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind casts the root once and
   * passes that one reference for both this and rootLayout, so when built through bind the two
   * fields are the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ContentFavoriteLayout contentFavoriteLayout;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View view1;

  /**
   * Same reference as rootView when built through bind, so code may use either field to reach the
   * root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final View view3;

  public ActivityConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull EditText editText1, @NonNull LinearLayout linearLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView imageView1,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull ContentFavoriteLayout contentFavoriteLayout, @NonNull AppCompatImageView imageView2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull LinearLayout linearLayout2,
      @NonNull AppCompatImageView imageView3, @NonNull TextView textView3,
      @NonNull ConstraintLayout constraintLayout5, @NonNull AppCompatEditText editText2,
      @NonNull ViewPager2 viewPager, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull View view1, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView4, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textView4, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView imageView5,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View view2,
      @NonNull ConstraintLayout constraintLayout6, @NonNull View view3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout1 = constraintLayout1;
    this.editText1 = editText1;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.imageView1 = imageView1;
    this.constraintLayout3 = constraintLayout3;
    this.contentFavoriteLayout = contentFavoriteLayout;
    this.imageView2 = imageView2;
    this.constraintLayout4 = constraintLayout4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.linearLayout2 = linearLayout2;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.constraintLayout5 = constraintLayout5;
    this.editText2 = editText2;
    this.viewPager = viewPager;
    this.progressIndicator = progressIndicator;
    this.view1 = view1;
    this.rootLayout = rootLayout;
    this.imageView4 = imageView4;
    this.tabLayout = tabLayout;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.imageView5 = imageView5;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.view2 = view2;
    this.constraintLayout6 = constraintLayout6;
    this.view3 = view3;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls are cheap and always
   * give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated without parent layout parameters and left detached,
   * ready for the caller to place.
   */
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, while a non-null parent still supplies layout parameters; attaching, when asked
    // for, happens separately below.
    View root = inflater.inflate(2131558445, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check live in bind, so both inflate overloads and direct
    // bind callers share the same validation.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate; it inflates and attaches
   * nothing, and only looks up children and checks that each exists.
   */
  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, skipping
    // the constructor; id is assigned before every lookup, so after a break it holds the one that
    // failed. For example, if the first two lookups succeed and the third returns null, id still
    // holds the third id when control leaves the block.
    missingId: {
      id = 2131361922;
      // Because the search stops at the first null, views later in this sequence are never looked
      // up, so fixing one missing view can reveal the next on a later run.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131361975;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131362042;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131362045;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362046;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131362051;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362062;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = 2131362128;
      ContentFavoriteLayout contentFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFavoriteLayout == null) {
        break missingId;
      }

      id = 2131362180;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362181;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = 2131362182;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362191;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362192;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362193;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362194;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362197;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = 2131362198;
      AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131362199;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131362200;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362201;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error; this is reached
      // only if the twenty earlier lookups all succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362210;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131362229;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362230;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131362592;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363152;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131363939;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131364072;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = 2131364110;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = 2131364141;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the instance never holds a null
      // field; rootLayout is passed twice, filling both the rootView and the rootLayout
      // parameters.
      return new ActivityConversationBinding(rootLayout, appBarLayout, constraintLayout1,
          editText1, linearLayout1, constraintLayout2, imageView1, constraintLayout3,
          contentFavoriteLayout, imageView2, constraintLayout4, textView1, textView2,
          linearLayout2, imageView3, textView3, constraintLayout5, editText2, viewPager,
          progressIndicator, view1, rootLayout, imageView4, tabLayout, textView4, toolbar,
          imageView5, collapsingToolbarLayout, view2, constraintLayout6, view3);
    }
    // Turns the numeric id left in id into its resource name, so the message says which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is the only thing that distinguishes this from any other
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
