/*
 * Holds typed references to an inflated layout whose root is a ConstraintLayout, plus twenty-one
 * child views found under it by resource id, including a Lottie animation view and a BlurView. The
 * inflate overloads build the tree from a fixed layout resource and hand its root to bind. bind
 * looks up each child in a fixed order, then either returns a fully populated instance or throws
 * naming the first id that was not found. All fields are final and are set only through the
 * constructor.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.ui.view.BorderShapeableImageView;
import com.privimex.beloved.ui.widget.PhotoSaveLayout;
import com.privimex.beloved.ui.widget.shape.ShapeView;
import com.privimex.beloved.ui.widget.special.SpecialTickerTimeLayout;

import eightbitlab.com.blurview.BlurView;

public final class ActivityCoupleInfoBinding implements ViewBinding {
  /**
   * Layout root exposed by getRoot; bind passes the same cast reference for rootLayout, so both
   * fields point at one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BorderShapeableImageView avatarImage1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final BorderShapeableImageView avatarImage2;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatImageView imageView1;

  /**
   * Same object as rootView when built through bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final PhotoSaveLayout photoSaveLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final SpecialTickerTimeLayout specialTickerTimeLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final View view;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ShapeView shapeView1;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ShapeView shapeView2;

  @NonNull
  public final BlurView blurView;

  /**
   * Assigns references without checking them, so only bind guarantees non-null fields. Parameters
   * are positional, with five AppCompatImageViews, five ConstraintLayouts counting both root
   * parameters, three AppCompatTextViews, and two each of the avatar and shape view types, so
   * swapping two arguments of the same type compiles but binds the wrong view.
   */
  public ActivityCoupleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderShapeableImageView avatarImage1, @NonNull AppCompatTextView textView1,
      @NonNull BorderShapeableImageView avatarImage2, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatImageView imageView1, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout constraintLayout1,
      @NonNull PhotoSaveLayout photoSaveLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatImageView imageView3,
      @NonNull SpecialTickerTimeLayout specialTickerTimeLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatImageView imageView4, @NonNull View view,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ShapeView shapeView1,
      @NonNull AppCompatImageView imageView5, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ShapeView shapeView2, @NonNull BlurView blurView) {
    this.rootView = rootView;
    this.avatarImage1 = avatarImage1;
    this.textView1 = textView1;
    this.avatarImage2 = avatarImage2;
    this.textView2 = textView2;
    this.imageView1 = imageView1;
    this.rootLayout = rootLayout;
    this.imageView2 = imageView2;
    this.constraintLayout1 = constraintLayout1;
    this.photoSaveLayout = photoSaveLayout;
    this.constraintLayout2 = constraintLayout2;
    this.imageView3 = imageView3;
    this.specialTickerTimeLayout = specialTickerTimeLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.textView3 = textView3;
    this.imageView4 = imageView4;
    this.view = view;
    this.progressIndicator = progressIndicator;
    this.shapeView1 = shapeView1;
    this.imageView5 = imageView5;
    this.constraintLayout3 = constraintLayout3;
    this.shapeView2 = shapeView2;
    this.blurView = blurView;
  }

  /**
   * Returns the stored root; no lookup happens after construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is returned
   * detached.
   */
  @NonNull
  public static ActivityCoupleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root itself,
    // and a parent, if given, only supplies layout parameters; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(2131558448, parent, false);
    // A true attachToParent with a null parent makes this call fail, so a caller asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, whether from inflate or inflated elsewhere, and performs only lookups and
   * checks.
   */
  @NonNull
  public static ActivityCoupleInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Leaving the block by break skips the constructor and falls through to the error path;
    // because id is assigned before every lookup, it holds the one that failed. For example, if
    // avatarImage1 and textView1 are found but the next lookup returns null, the message names the
    // third id, not the first.
    missingId: {
      id = 2131362235;
      BorderShapeableImageView avatarImage1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage1 == null) {
        break missingId;
      }

      id = 2131362236;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362237;
      BorderShapeableImageView avatarImage2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage2 == null) {
        break missingId;
      }

      id = 2131362238;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362239;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups, so a missing view among those five is
      // reported before a root of the wrong type would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362241;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362246;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131362247;
      PhotoSaveLayout photoSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoSaveLayout == null) {
        break missingId;
      }

      id = 2131362248;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131362249;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362250;
      SpecialTickerTimeLayout specialTickerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialTickerTimeLayout == null) {
        break missingId;
      }

      id = 2131362251;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = 2131362252;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362253;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131362256;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131363055;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363102;
      ShapeView shapeView1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView1 == null) {
        break missingId;
      }

      id = 2131363144;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131363148;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = 2131363275;
      ShapeView shapeView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView2 == null) {
        break missingId;
      }

      id = 2131363961;
      // The check only confirms that a view with this id exists; no blur setup happens in this
      // class.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point; rootLayout fills both the first
      // parameter and the rootLayout parameter.
      return new ActivityCoupleInfoBinding(rootLayout, avatarImage1, textView1, avatarImage2,
          textView2, imageView1, rootLayout, imageView2, constraintLayout1, photoSaveLayout,
          constraintLayout2, imageView3, specialTickerTimeLayout, lottieAnimationView, textView3,
          imageView4, view, progressIndicator, shapeView1, imageView5, constraintLayout3,
          shapeView2, blurView);
    }
    // Converts the id that failed into its resource name for the message; this runs only after a
    // break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the only place that names which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
