/*
 * Binds the about-your-relationship layout, exposing its root ConstraintLayout, a NavigationView
 * and a RecyclerView as final fields. Inflation goes through bind, which looks up both children in
 * a fixed order and returns a binding only when both are present. Otherwise it throws, naming the
 * first view it could not find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;

public final class ActivityAboutYourRelationshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RecyclerView list;

  public ActivityAboutYourRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigation, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutYourRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutYourRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root is sized by its layout params; attachment, when
    // requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_your_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutYourRelationshipBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The navigation view is checked before the list, so if both are absent the error names the
      // navigation id.
      id = 2131363148;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = 2131363617;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityAboutYourRelationshipBinding((ConstraintLayout) rootView, navigation,
          list);
    }
    // The kept id is turned into its resource name, of the form package:type/entry, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
