/*
 * Binds a layout with six required children, including a ShadowFrameLayout, a RecyclerView and a
 * ShapeTextView, to final typed fields. inflate builds the tree from a fixed layout resource and
 * passes the root to bind. bind resolves the children in order and throws at the first one it
 * cannot find, naming that resource.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.ui.view.ShadowFrameLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class ActivityPremium04Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ShadowFrameLayout shadowLayout;

   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
    */
   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final AppCompatTextView noteText;

   @NonNull
   public final ShapeTextView actionButton;

   @NonNull
   public final CircularProgressIndicator progressIndicator;

   public ActivityPremium04Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShadowFrameLayout shadowLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView noteText,
      @NonNull ShapeTextView actionButton,
      @NonNull CircularProgressIndicator progressIndicator
   ) {
      this.rootView = rootView;
      this.shadowLayout = shadowLayout;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
      this.noteText = noteText;
      this.actionButton = actionButton;
      this.progressIndicator = progressIndicator;
   }

   @NonNull
   public static ActivityPremium04Binding bind(@NonNull View view) {
      // Keeps the last attempted ID so the throw after the labeled block can report which child
      // was missing.
      int id;
      missingId: {
         // Searched first, so a layout lacking every child reports this one; each later lookup
         // runs only if the previous one succeeded.
         id = 2131363331;
         ShadowFrameLayout shadowLayout = (ShadowFrameLayout) ViewBindings.findChildViewById(view, id);
         if (shadowLayout == null) {
            break missingId;
         }

         id = 2131363375;
         ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = 2131363408;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = 2131363415;
         AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (noteText == null) {
            break missingId;
         }

         id = 2131363417;
         ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
         if (actionButton == null) {
            break missingId;
         }

         id = 2131363418;
         CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
         if (progressIndicator == null) {
            break missingId;
         }

         // The root is cast only after all six children resolve; a root that is not a
         // ConstraintLayout fails here with ClassCastException.
         return new ActivityPremium04Binding((ConstraintLayout) view, shadowLayout, contentLayout, recyclerView,
               noteText, actionButton, progressIndicator);
      }

      // Maps the failing ID back to its full resource name, so the exception says which view the
      // layout lacks.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityPremium04Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the returned view is the layout root; the parent, if given,
      // only supplies layout parameters.
      View view = inflater.inflate(2131558482, parent, false);
      // Requires a non-null parent when true, since addView is called on it directly.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the root that bind received.
      return this.rootView;
   }
}
