/*
 * Gives typed access to the views of the dialog_quiz_play_rule layout: a title, five item
 * containers, three Lottie animation views and four texts. The one-argument inflate forwards to
 * the three-argument form, which inflates the layout and calls bind. bind looks up fourteen
 * required children one by one and passes them to the constructor in the same order. It throws a
 * NullPointerException with the resource name of the first lookup that returns null. The fields do
 * not pair up evenly: there are five item layouts, three animations and four texts.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;

public final class DialogQuizPlayRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final ConstraintLayout itemLayout3;

  @NonNull
  public final ConstraintLayout itemLayout4;

  @NonNull
  public final ConstraintLayout itemLayout5;

  @NonNull
  public final LottieAnimationView animation1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final LottieAnimationView animation3;

  @NonNull
  public final AppCompatTextView text4;

  /**
   * The constructor arguments follow bind's lookup order, so adding a view to the layout means
   * changing the field list, this signature and the call in bind together.
   */
  public DialogQuizPlayRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout itemLayout1,
      @NonNull ConstraintLayout itemLayout2, @NonNull ConstraintLayout itemLayout3,
      @NonNull ConstraintLayout itemLayout4, @NonNull ConstraintLayout itemLayout5,
      @NonNull LottieAnimationView animation1, @NonNull AppCompatTextView text1,
      @NonNull LottieAnimationView animation2, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull LottieAnimationView animation3,
      @NonNull AppCompatTextView text4) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.animation1 = animation1;
    this.text1 = text1;
    this.animation2 = animation2;
    this.text2 = text2;
    this.text3 = text3;
    this.animation3 = animation3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogQuizPlayRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizPlayRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters only; the
    // attach below is manual and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_quiz_play_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizPlayRuleBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.quiz_play_rule_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Item layouts are searched from the root rather than from one another, so each is found
      // wherever it sits in the tree.
      id = R.id.item_layout_1;
      ConstraintLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.item_layout_2;
      ConstraintLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.item_layout_3;
      ConstraintLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.item_layout_4;
      ConstraintLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = R.id.item_layout_5;
      ConstraintLayout itemLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout5 == null) {
        break missingId;
      }

      // From here animations and texts alternate, except that text_2 and text_3 come one after the
      // other before animation_3. The first missing one in this order is the one reported.
      id = R.id.animation_1;
      LottieAnimationView animation1 = ViewBindings.findChildViewById(rootView, id);
      if (animation1 == null) {
        break missingId;
      }

      id = R.id.text_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.animation_2;
      LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
      if (animation2 == null) {
        break missingId;
      }

      id = R.id.text_2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.animation_3;
      LottieAnimationView animation3 = ViewBindings.findChildViewById(rootView, id);
      if (animation3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Passes the views in the constructor's parameter order; swapping two same-typed arguments,
      // such as text2 and text3, would still compile but bind the wrong views.
      return new DialogQuizPlayRuleBinding((ConstraintLayout) rootView, titleText, itemLayout1,
          itemLayout2, itemLayout3, itemLayout4, itemLayout5, animation1, text1, animation2, text2,
          text3, animation3, text4);
    }
    // Example: if item_layout_4 is missing, the first four lookups succeed, the fifth breaks with
    // id set to item_layout_4, and the eight later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
