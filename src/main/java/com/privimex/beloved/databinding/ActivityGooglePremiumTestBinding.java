/*
 * Builds a holder of typed references to the views of the activity_google_premium_test layout: a
 * ConstraintLayout root, one NavigationView and twenty-five OptionItemLayout items. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that is already inflated.
 * bind looks up every required child by resource ID in a fixed order. Only when all twenty-six are
 * found does it pass them to the constructor. The first lookup that comes back null ends the
 * search with a NullPointerException naming that ID.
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
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.OptionItemLayout;

/**
 * Instances do not change once built: every field is final and assigned once in the constructor,
 * so a different view tree needs a new binding.
 */
public final class ActivityGooglePremiumTestBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout because bind casts the view it receives to that class; a
   * root of any other class makes bind throw a ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigation;

  /**
   * Fields are declared in string order of their names (1, 10, 11 … 19, 2, 20 …), while the
   * constructor parameters and bind use numeric order; each field is matched to its parameter by
   * name only.
   */
  @NonNull
  public final OptionItemLayout optionItem1;

  @NonNull
  public final OptionItemLayout optionItem10;

  @NonNull
  public final OptionItemLayout optionItem11;

  @NonNull
  public final OptionItemLayout optionItem12;

  @NonNull
  public final OptionItemLayout optionItem13;

  @NonNull
  public final OptionItemLayout optionItem14;

  @NonNull
  public final OptionItemLayout optionItem15;

  @NonNull
  public final OptionItemLayout optionItem16;

  @NonNull
  public final OptionItemLayout optionItem17;

  @NonNull
  public final OptionItemLayout optionItem18;

  @NonNull
  public final OptionItemLayout optionItem19;

  @NonNull
  public final OptionItemLayout optionItem2;

  @NonNull
  public final OptionItemLayout optionItem20;

  @NonNull
  public final OptionItemLayout optionItem21;

  @NonNull
  public final OptionItemLayout optionItem22;

  @NonNull
  public final OptionItemLayout optionItem23;

  @NonNull
  public final OptionItemLayout optionItem24;

  @NonNull
  public final OptionItemLayout optionItem25;

  @NonNull
  public final OptionItemLayout optionItem3;

  @NonNull
  public final OptionItemLayout optionItem4;

  @NonNull
  public final OptionItemLayout optionItem5;

  @NonNull
  public final OptionItemLayout optionItem6;

  @NonNull
  public final OptionItemLayout optionItem7;

  @NonNull
  public final OptionItemLayout optionItem8;

  @NonNull
  public final OptionItemLayout optionItem9;

  /**
   * Parameters arrive in numeric order, navigation first and then items 1 to 25, which is the
   * order bind passes them. All twenty-five items share one type, so swapping two arguments would
   * still compile and silently bind the wrong views; this list and the call in bind must change
   * together.
   */
  public ActivityGooglePremiumTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigation, @NonNull OptionItemLayout optionItem1,
      @NonNull OptionItemLayout optionItem2, @NonNull OptionItemLayout optionItem3,
      @NonNull OptionItemLayout optionItem4, @NonNull OptionItemLayout optionItem5,
      @NonNull OptionItemLayout optionItem6, @NonNull OptionItemLayout optionItem7,
      @NonNull OptionItemLayout optionItem8, @NonNull OptionItemLayout optionItem9,
      @NonNull OptionItemLayout optionItem10, @NonNull OptionItemLayout optionItem11,
      @NonNull OptionItemLayout optionItem12, @NonNull OptionItemLayout optionItem13,
      @NonNull OptionItemLayout optionItem14, @NonNull OptionItemLayout optionItem15,
      @NonNull OptionItemLayout optionItem16, @NonNull OptionItemLayout optionItem17,
      @NonNull OptionItemLayout optionItem18, @NonNull OptionItemLayout optionItem19,
      @NonNull OptionItemLayout optionItem20, @NonNull OptionItemLayout optionItem21,
      @NonNull OptionItemLayout optionItem22, @NonNull OptionItemLayout optionItem23,
      @NonNull OptionItemLayout optionItem24, @NonNull OptionItemLayout optionItem25) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.optionItem1 = optionItem1;
    this.optionItem10 = optionItem10;
    this.optionItem11 = optionItem11;
    this.optionItem12 = optionItem12;
    this.optionItem13 = optionItem13;
    this.optionItem14 = optionItem14;
    this.optionItem15 = optionItem15;
    this.optionItem16 = optionItem16;
    this.optionItem17 = optionItem17;
    this.optionItem18 = optionItem18;
    this.optionItem19 = optionItem19;
    this.optionItem2 = optionItem2;
    this.optionItem20 = optionItem20;
    this.optionItem21 = optionItem21;
    this.optionItem22 = optionItem22;
    this.optionItem23 = optionItem23;
    this.optionItem24 = optionItem24;
    this.optionItem25 = optionItem25;
    this.optionItem3 = optionItem3;
    this.optionItem4 = optionItem4;
    this.optionItem5 = optionItem5;
    this.optionItem6 = optionItem6;
    this.optionItem7 = optionItem7;
    this.optionItem8 = optionItem8;
    this.optionItem9 = optionItem9;
  }

  /**
   * Returns the exact view that bind received; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGooglePremiumTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent never reaches
    // addView and the root's layout_* attributes get no parent to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGooglePremiumTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater returns the parent instead of
    // the new root, and bind would then search the wrong view. Passing parent still lets the
    // inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_google_premium_test, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGooglePremiumTestBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the resource
    // ID of the lookup that failed.
    int id;
    // The labeled block gives one exit for failure: any null lookup breaks straight to the error
    // path below, and only the return inside the block leaves on success.
    missingId: {
      id = R.id.navigation;
      // findChildViewById searches below rootView for the ID. The result is cast to the declared
      // type, so a view with this ID but of another class throws a ClassCastException here instead
      // of taking the null path.
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The order of these checks decides which ID the error reports. For example, if
      // option_item_1 and option_item_7 are both absent, the exception names only option_item_1,
      // because the search stops at the first miss.
      id = R.id.option_item_1;
      OptionItemLayout optionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem1 == null) {
        break missingId;
      }

      id = R.id.option_item_2;
      OptionItemLayout optionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem2 == null) {
        break missingId;
      }

      id = R.id.option_item_3;
      OptionItemLayout optionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem3 == null) {
        break missingId;
      }

      id = R.id.option_item_4;
      OptionItemLayout optionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem4 == null) {
        break missingId;
      }

      id = R.id.option_item_5;
      OptionItemLayout optionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem5 == null) {
        break missingId;
      }

      id = R.id.option_item_6;
      OptionItemLayout optionItem6 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem6 == null) {
        break missingId;
      }

      id = R.id.option_item_7;
      OptionItemLayout optionItem7 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem7 == null) {
        break missingId;
      }

      id = R.id.option_item_8;
      OptionItemLayout optionItem8 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem8 == null) {
        break missingId;
      }

      id = R.id.option_item_9;
      OptionItemLayout optionItem9 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem9 == null) {
        break missingId;
      }

      id = R.id.option_item_10;
      OptionItemLayout optionItem10 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem10 == null) {
        break missingId;
      }

      id = R.id.option_item_11;
      OptionItemLayout optionItem11 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem11 == null) {
        break missingId;
      }

      id = R.id.option_item_12;
      OptionItemLayout optionItem12 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem12 == null) {
        break missingId;
      }

      id = R.id.option_item_13;
      OptionItemLayout optionItem13 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem13 == null) {
        break missingId;
      }

      id = R.id.option_item_14;
      OptionItemLayout optionItem14 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem14 == null) {
        break missingId;
      }

      id = R.id.option_item_15;
      OptionItemLayout optionItem15 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem15 == null) {
        break missingId;
      }

      id = R.id.option_item_16;
      OptionItemLayout optionItem16 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem16 == null) {
        break missingId;
      }

      id = R.id.option_item_17;
      OptionItemLayout optionItem17 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem17 == null) {
        break missingId;
      }

      id = R.id.option_item_18;
      OptionItemLayout optionItem18 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem18 == null) {
        break missingId;
      }

      id = R.id.option_item_19;
      OptionItemLayout optionItem19 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem19 == null) {
        break missingId;
      }

      id = R.id.option_item_20;
      OptionItemLayout optionItem20 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem20 == null) {
        break missingId;
      }

      id = R.id.option_item_21;
      OptionItemLayout optionItem21 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem21 == null) {
        break missingId;
      }

      id = R.id.option_item_22;
      OptionItemLayout optionItem22 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem22 == null) {
        break missingId;
      }

      id = R.id.option_item_23;
      OptionItemLayout optionItem23 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem23 == null) {
        break missingId;
      }

      id = R.id.option_item_24;
      OptionItemLayout optionItem24 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem24 == null) {
        break missingId;
      }

      id = R.id.option_item_25;
      OptionItemLayout optionItem25 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem25 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast to ConstraintLayout is the
      // last check.
      return new ActivityGooglePremiumTestBinding((ConstraintLayout) rootView, navigation,
          optionItem1, optionItem2, optionItem3, optionItem4, optionItem5, optionItem6, optionItem7,
          optionItem8, optionItem9, optionItem10, optionItem11, optionItem12, optionItem13,
          optionItem14, optionItem15, optionItem16, optionItem17, optionItem18, optionItem19,
          optionItem20, optionItem21, optionItem22, optionItem23, optionItem24, optionItem25);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name so the
    // message can be read. It throws Resources.NotFoundException instead if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so any layout passed in must
    // hold every ID checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
