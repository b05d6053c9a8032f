/*
 * Holds typed references to the root and twenty child views of one inflated screen layout, so
 * callers reach them through fields instead of repeated findViewById calls. inflate builds the
 * view tree from a fixed layout resource, can attach it to a parent, and hands the root to bind.
 * bind looks up each child by its numeric resource ID in a fixed order. At the first child it
 * cannot find, it throws an exception naming that ID's resource. Only a full set of resolved views
 * reaches the constructor, so every field is non-null once an instance exists and never changes
 * afterward.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.Premium02ProductMultiLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class ActivityPremium02Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   @NonNull
   public final AppCompatTextView thirdText;

   @NonNull
   public final AppCompatImageView firstImage;

   @NonNull
   public final AppCompatImageView secondImage;

   @NonNull
   public final AppCompatImageView thirdImage;

   @NonNull
   public final AppCompatImageView fourthImage;

   @NonNull
   public final NavigationView navigationView;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ShapeTextView labelText;

   @NonNull
   public final ConstraintLayout productLayout;

   @NonNull
   public final Premium02ProductMultiLayout productMultiLayout;

   @NonNull
   public final AppCompatTextView noteText;

   @NonNull
   public final CircularProgressIndicator progressIndicator;

   @NonNull
   public final ShapeConstraintLayout shapeLayout;

   @NonNull
   public final AppCompatImageView fifthImage;

   @NonNull
   public final ShapeTextView shapeText;

   @NonNull
   public final AppCompatTextView firstFooterText;

   @NonNull
   public final AppCompatTextView secondFooterText;

   @NonNull
   public final AppCompatTextView bottomText;

   /**
    * Does no lookups or checks of its own; the non-null guarantee on each field comes from bind,
    * which calls this only once every lookup has succeeded.
    */
   public ActivityPremium02Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView fourthImage,
      @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeTextView labelText,
      @NonNull ConstraintLayout productLayout,
      @NonNull Premium02ProductMultiLayout productMultiLayout,
      @NonNull AppCompatTextView noteText,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull AppCompatImageView fifthImage,
      @NonNull ShapeTextView shapeText,
      @NonNull AppCompatTextView firstFooterText,
      @NonNull AppCompatTextView secondFooterText,
      @NonNull AppCompatTextView bottomText
   ) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
      this.navigationView = navigationView;
      this.contentLayout = contentLayout;
      this.labelText = labelText;
      this.productLayout = productLayout;
      this.productMultiLayout = productMultiLayout;
      this.noteText = noteText;
      this.progressIndicator = progressIndicator;
      this.shapeLayout = shapeLayout;
      this.fifthImage = fifthImage;
      this.shapeText = shapeText;
      this.firstFooterText = firstFooterText;
      this.secondFooterText = secondFooterText;
      this.bottomText = bottomText;
   }

   /**
    * Resolves the children in a fixed order, firstText through bottomText, and returns a binding
    * only if all twenty are present under the given view.
    */
   @NonNull
   public static ActivityPremium02Binding bind(@NonNull View view) {
      // Declared outside the labeled block so that, after a break, it still holds the ID of the
      // lookup that failed and the error message can name it.
      int id;
      // Each failed lookup breaks out of this block straight to the throw below; control reaches
      // the return inside it only when no lookup came back null.
      missingId: {
         id = 2131363339;
         // findChildViewById searches the view's descendants, not the view itself, and returns
         // null when nothing matches. A view at this ID with a different class raises
         // ClassCastException instead of the missing-view error.
         AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (firstText == null) {
            break missingId;
         }

         id = 2131363340;
         AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (secondText == null) {
            break missingId;
         }

         id = 2131363341;
         AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (thirdText == null) {
            break missingId;
         }

         id = 2131363342;
         AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (firstImage == null) {
            break missingId;
         }

         id = 2131363343;
         AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (secondImage == null) {
            break missingId;
         }

         id = 2131363344;
         AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (thirdImage == null) {
            break missingId;
         }

         id = 2131363362;
         AppCompatImageView fourthImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (fourthImage == null) {
            break missingId;
         }

         id = 2131363366;
         NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, id);
         if (navigationView == null) {
            break missingId;
         }

         id = 2131363375;
         ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = 2131363380;
         ShapeTextView labelText = (ShapeTextView) ViewBindings.findChildViewById(view, id);
         if (labelText == null) {
            break missingId;
         }

         id = 2131363381;
         ConstraintLayout productLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (productLayout == null) {
            break missingId;
         }

         id = 2131363389;
         Premium02ProductMultiLayout productMultiLayout = (Premium02ProductMultiLayout) ViewBindings.findChildViewById(view, id);
         if (productMultiLayout == null) {
            break missingId;
         }

         id = 2131363415;
         AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (noteText == null) {
            break missingId;
         }

         id = 2131363418;
         CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
         if (progressIndicator == null) {
            break missingId;
         }

         id = 2131363420;
         ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (shapeLayout == null) {
            break missingId;
         }

         id = 2131363421;
         AppCompatImageView fifthImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (fifthImage == null) {
            break missingId;
         }

         id = 2131363422;
         ShapeTextView shapeText = (ShapeTextView) ViewBindings.findChildViewById(view, id);
         if (shapeText == null) {
            break missingId;
         }

         id = 2131363428;
         AppCompatTextView firstFooterText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (firstFooterText == null) {
            break missingId;
         }

         id = 2131363429;
         AppCompatTextView secondFooterText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (secondFooterText == null) {
            break missingId;
         }

         id = 2131364129;
         AppCompatTextView bottomText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (bottomText == null) {
            break missingId;
         }

         // The root is cast only here, after all children are found, so a root that is not a
         // ConstraintLayout fails with ClassCastException rather than the missing-view message.
         return new ActivityPremium02Binding((ConstraintLayout) view, firstText, secondText, thirdText, firstImage,
               secondImage, thirdImage, fourthImage, navigationView, contentLayout, labelText, productLayout,
               productMultiLayout, noteText, progressIndicator, shapeLayout, fifthImage, shapeText, firstFooterText,
               secondFooterText, bottomText);
      }

      // Example: if noteText's lookup returns null, id still holds the value assigned just before
      // it. progressIndicator and the later lookups never run, and the message names noteText's
      // resource.
      String resourceName = view.getResources().getResourceName(id);
      // The message is the fixed prefix joined with the full name returned by getResourceName, in
      // its package:type/entry form.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityPremium02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false even when a parent is given. The parent then only
      // supplies layout parameters, and the inflater returns the new layout root, which is what
      // bind needs, rather than the parent.
      View view = inflater.inflate(2131558480, parent, false);
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(view);
      }

      // A layout missing any required child fails here with bind's exception, possibly after the
      // view was already added to the parent.
      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the root view bind received, typed as ConstraintLayout rather than the interface's
      // plain View.
      return this.rootView;
   }
}
