/*
 * Binds a container layout with three required children, a FrameLayout, a progress indicator and
 * an inner ConstraintLayout, to final typed fields. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates a fixed layout resource and passes the
 * root to bind, which throws at the first child it cannot find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityPremiumBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final CircularProgressIndicator progressIndicator;

   @NonNull
   public final ConstraintLayout contentLayout;

   public ActivityPremiumBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ConstraintLayout contentLayout
   ) {
      this.rootView = rootView;
      this.frameContainer = frameContainer;
      this.progressIndicator = progressIndicator;
      this.contentLayout = contentLayout;
   }

   @NonNull
   public static ActivityPremiumBinding bind(@NonNull View view) {
      // After a failed lookup this still holds its ID, which the throw uses to name the missing
      // resource. Example: if only the progress indicator is absent, frameContainer is found, id
      // stays at the indicator's value, and contentLayout is never searched.
      int id;
      missingId: {
         id = 2131363338;
         FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
         if (frameContainer == null) {
            break missingId;
         }

         id = 2131363418;
         CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
         if (progressIndicator == null) {
            break missingId;
         }

         id = 2131363720;
         ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (contentLayout == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout only once all three children are found.
         return new ActivityPremiumBinding((ConstraintLayout) view, frameContainer, progressIndicator, contentLayout);
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * With no parent, the inflated root gets no parent-derived layout parameters and is not
    * attached anywhere before binding.
    */
   @NonNull
   public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558478, parent, false);
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
