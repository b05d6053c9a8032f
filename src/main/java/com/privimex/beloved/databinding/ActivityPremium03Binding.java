/*
 * Holds typed references to the root and seventeen child views of one inflated layout, giving
 * callers direct field access. inflate creates the tree from a fixed layout resource and passes
 * its root to bind. bind finds each child by numeric ID in a fixed order and throws on the first
 * missing one, naming its resource. The constructor therefore only receives a complete set of
 * views, and the final fields keep them fixed for the binding's lifetime.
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
import com.privimex.beloved.ui.widget.premium.Premium03ProductMultiLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class ActivityPremium03Binding implements ViewBinding {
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
   public final NavigationView navigationView;

   @NonNull
   public final ConstraintLayout outerLayout;

   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * Declared here as a plain AppCompatTextView, while the Premium02 binding casts the view at the
    * same lookup ID to ShapeTextView. Each binding must be used with its own layout, or the cast
    * in bind fails.
    */
   @NonNull
   public final AppCompatTextView labelText;

   @NonNull
   public final ConstraintLayout productLayout;

   @NonNull
   public final Premium03ProductMultiLayout productMultiLayout;

   @NonNull
   public final AppCompatTextView noteText;

   @NonNull
   public final ShapeTextView actionButton;

   @NonNull
   public final CircularProgressIndicator progressIndicator;

   @NonNull
   public final AppCompatTextView firstFooterText;

   @NonNull
   public final AppCompatTextView secondFooterText;

   /**
    * Stores the views exactly as given, without lookup or validation; the non-null guarantee comes
    * from bind, which calls this only with a full set.
    */
   public ActivityPremium03Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage,
      @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout outerLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView labelText,
      @NonNull ConstraintLayout productLayout,
      @NonNull Premium03ProductMultiLayout productMultiLayout,
      @NonNull AppCompatTextView noteText,
      @NonNull ShapeTextView actionButton,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatTextView firstFooterText,
      @NonNull AppCompatTextView secondFooterText
   ) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.navigationView = navigationView;
      this.outerLayout = outerLayout;
      this.contentLayout = contentLayout;
      this.labelText = labelText;
      this.productLayout = productLayout;
      this.productMultiLayout = productMultiLayout;
      this.noteText = noteText;
      this.actionButton = actionButton;
      this.progressIndicator = progressIndicator;
      this.firstFooterText = firstFooterText;
      this.secondFooterText = secondFooterText;
   }

   /**
    * Returns a binding only when all seventeen children are found under view. The root itself is
    * never matched, because the lookup helper only walks the view's descendants.
    */
   @NonNull
   public static ActivityPremium03Binding bind(@NonNull View view) {
      // Kept outside the labeled block so the throw below can still read the ID of the lookup that
      // failed.
      int id;
      // Every null lookup jumps past the return to the throw. The reported ID is therefore always
      // the first missing child in lookup order, never a later one.
      missingId: {
         id = 2131363339;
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

         id = 2131363366;
         NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, id);
         if (navigationView == null) {
            break missingId;
         }

         // outerLayout and contentLayout are separate ConstraintLayouts with their own IDs;
         // because of this order, a layout missing both reports outerLayout.
         id = 2131363374;
         ConstraintLayout outerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (outerLayout == null) {
            break missingId;
         }

         id = 2131363375;
         ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = 2131363380;
         AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (labelText == null) {
            break missingId;
         }

         id = 2131363381;
         ConstraintLayout productLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (productLayout == null) {
            break missingId;
         }

         id = 2131363389;
         Premium03ProductMultiLayout productMultiLayout = (Premium03ProductMultiLayout) ViewBindings.findChildViewById(view, id);
         if (productMultiLayout == null) {
            break missingId;
         }

         id = 2131363415;
         AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (noteText == null) {
            break missingId;
         }

         id = 2131363417;
         // Cast to ShapeTextView; a different class at this ID makes bind fail with
         // ClassCastException rather than the missing-view message.
         ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
         if (actionButton == null) {
            break missingId;
         }

         id = 2131363418;
         CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
         if (progressIndicator == null) {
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

         // The root is cast only after every child lookup has succeeded, so a layout whose top
         // element is not a ConstraintLayout fails here.
         return new ActivityPremium03Binding((ConstraintLayout) view, firstText, secondText, thirdText, firstImage,
               secondImage, thirdImage, navigationView, outerLayout, contentLayout, labelText, productLayout,
               productMultiLayout, noteText, actionButton, progressIndicator, firstFooterText, secondFooterText);
      }

      // Example: if actionButton is absent, id still holds the value assigned just before its
      // lookup. progressIndicator and the footer texts are never searched, and the message names
      // actionButton's resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityPremium03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false with a non-null parent lets the parent supply layout parameters while the
      // call still returns the inflated root. With a null parent, the root gets no parent-derived
      // parameters.
      View view = inflater.inflate(2131558481, parent, false);
      // Requires a non-null parent when true, because addView is called on it without a check.
      if (attachToParent) {
         parent.addView(view);
      }

      // bind may throw after the view has already been added to the parent above.
      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the root received by bind, typed as ConstraintLayout rather than the interface's
      // View.
      return this.rootView;
   }
}
