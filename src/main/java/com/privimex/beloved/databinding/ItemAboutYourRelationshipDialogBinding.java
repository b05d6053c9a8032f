/*
 * Gives typed access to the single AboutYourRelationshipElementLayout inside the
 * item_about_your_relationship_dialog layout. inflate builds the tree detached, attaches it to a
 * parent if asked, and passes it to bind. bind either wraps the root and that child or throws an
 * exception naming the missing id.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.about.AboutYourRelationshipElementLayout;

public final class ItemAboutYourRelationshipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child reference; bind requires it to be found by the elementLayout id.
   */
  @NonNull
  public final AboutYourRelationshipElementLayout elementLayout;

  public ItemAboutYourRelationshipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AboutYourRelationshipElementLayout elementLayout) {
    this.rootView = rootView;
    this.elementLayout = elementLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutYourRelationshipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about_your_relationship_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutYourRelationshipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure here reports the elementLayout id.
      id = R.id.elementLayout;
      AboutYourRelationshipElementLayout elementLayout = ViewBindings.findChildViewById(rootView, id);
      if (elementLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAboutYourRelationshipDialogBinding((ConstraintLayout) rootView, elementLayout);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
