/*
 * Holds typed references to a LinearLayout root and four HomeTabView children. inflate builds the
 * layout and passes the root to bind. bind looks tabOne through tabFour up by id in that order and
 * constructs the holder only when all four are found. The first one missing is named in a
 * NullPointerException and the rest are not checked.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.feature.home.view.HomeTabView;

public final class ViewgroupHomeTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final HomeTabView tabOne;

  @NonNull
  public final HomeTabView tabTwo;

  @NonNull
  public final HomeTabView tabThree;

  @NonNull
  public final HomeTabView tabFour;

  /**
   * Stores the references as given with no checks; bind is the path that confirms each one exists.
   */
  public ViewgroupHomeTabBinding(@NonNull LinearLayout tabContainer,
      @NonNull HomeTabView tabOne, @NonNull HomeTabView tabTwo, @NonNull HomeTabView tabThree,
      @NonNull HomeTabView tabFour) {
    this.tabContainer = tabContainer;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return tabContainer;
  }

  @NonNull
  public static ViewgroupHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the LinearLayout itself rather
    // than parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupHomeTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can be reported by resource name.
    int id;
    // For example, if tabOne and tabTwo resolve but tabThree does not, id still holds
    // R.id.tabThree when the block is left, so the message names it and tabFour is never looked
    // up.
    missingId: {
      id = R.id.tabOne;
      HomeTabView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      HomeTabView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tabThree;
      HomeTabView tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tabFour;
      HomeTabView tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ViewgroupHomeTabBinding((LinearLayout) rootView, tabOne, tabTwo, tabThree, tabFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
