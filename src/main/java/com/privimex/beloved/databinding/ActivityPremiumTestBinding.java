/*
 * Binds a small layout whose root holds two required children to final fields: a NavigationView
 * from the app's ui.view package and an OptionItemLayout. Both inflate overloads end in bind,
 * which finds each child by numeric ID and throws on the first missing one, naming its resource.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.OptionItemLayout;

public final class ActivityPremiumTestBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final NavigationView navigationView;

   @NonNull
   public final OptionItemLayout optionItemLayout;

   public ActivityPremiumTestBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navigationView, @NonNull OptionItemLayout optionItemLayout) {
      this.rootView = rootView;
      this.navigationView = navigationView;
      this.optionItemLayout = optionItemLayout;
   }

   @NonNull
   public static ActivityPremiumTestBinding bind(@NonNull View view) {
      // Holds the ID being searched. If optionItemLayout is missing, the message names its
      // resource even though navigationView, found first, resolved fine.
      int id;
      missingId: {
         id = 2131363148;
         NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, id);
         if (navigationView == null) {
            break missingId;
         }

         id = 2131363237;
         OptionItemLayout optionItemLayout = (OptionItemLayout) ViewBindings.findChildViewById(view, id);
         if (optionItemLayout == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout only after both lookups succeed.
         return new ActivityPremiumTestBinding((ConstraintLayout) view, navigationView, optionItemLayout);
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityPremiumTestBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the root gets no parent-derived layout parameters and is bound
      // unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPremiumTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558483, parent, false);
      // The parent must be non-null when attachToParent is true.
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
