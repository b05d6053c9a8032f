/*
 * Binds a form-like layout rooted in a LinearLayoutCompat: four ConstraintLayout option rows, four
 * radio buttons and a RadioGroup, an edit text, hint and label texts, leading and trailing images,
 * two Lottie animation views, a footer text, a CommonOptionLayout and a skip text. inflate builds
 * the hierarchy from a layout resource and passes it to bind, which looks up all nineteen children
 * in a fixed order and throws NullPointerException for the first one that is absent. Once
 * constructed, every field is final and non-null, so callers read views by field with no further
 * lookups.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class ViewFeelAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Typed with the app's CommonOptionLayout; the view carrying this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CommonOptionLayout commonOption;

  @NonNull
  public final LottieAnimationView firstLottie;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final ImageView leadingImage;

  /**
   * option1 through option4 are looked up by their own ids, apart from optionGroup;
   * findChildViewById searches below the root, so each is found wherever it sits in the hierarchy.
   */
  @NonNull
  public final AppCompatRadioButton option1;

  @NonNull
  public final AppCompatRadioButton option2;

  @NonNull
  public final AppCompatRadioButton option3;

  @NonNull
  public final AppCompatRadioButton option4;

  /**
   * Resolved by its own id, separately from the four radio buttons.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final ConstraintLayout optionLayout1;

  @NonNull
  public final ConstraintLayout optionLayout2;

  @NonNull
  public final ConstraintLayout optionLayout3;

  @NonNull
  public final ConstraintLayout optionLayout4;

  @NonNull
  public final LottieAnimationView secondLottie;

  @NonNull
  public final AppCompatTextView skipText;

  @NonNull
  public final ImageView trailingImage;

  /**
   * Parameters follow the lookup order in bind, not the field order; several share a type, such as
   * the four option layouts or the four radio buttons, so swapping two of them would still compile
   * but would store the wrong views.
   */
  public ViewFeelAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout optionLayout1, @NonNull ConstraintLayout optionLayout2,
      @NonNull ConstraintLayout optionLayout3, @NonNull ConstraintLayout optionLayout4,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatEditText inputEditText, @NonNull AppCompatRadioButton option1,
      @NonNull AppCompatRadioButton option2, @NonNull AppCompatRadioButton option3,
      @NonNull AppCompatRadioButton option4, @NonNull RadioGroup optionGroup,
      @NonNull ImageView leadingImage, @NonNull ImageView trailingImage,
      @NonNull LottieAnimationView firstLottie, @NonNull LottieAnimationView secondLottie,
      @NonNull AppCompatTextView footerText, @NonNull CommonOptionLayout commonOption,
      @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.commonOption = commonOption;
    this.firstLottie = firstLottie;
    this.footerText = footerText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.inputEditText = inputEditText;
    this.leadingImage = leadingImage;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionGroup = optionGroup;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.optionLayout3 = optionLayout3;
    this.optionLayout4 = optionLayout4;
    this.secondLottie = secondLottie;
    this.skipText = skipText;
    this.trailingImage = trailingImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeelAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; passing attachToParent true requires a non-null parent, since addView
    // is then called on it.
    View root = inflater.inflate(2131558917, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeelAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The fixed lookup order decides which id the message names when several children are
      // missing: if both optionLayout3 and skipText are absent, the search stops at optionLayout3
      // and only its resource name is reported.
      id = 2131362060;
      ConstraintLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = 2131362062;
      ConstraintLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = 2131362065;
      ConstraintLayout optionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout3 == null) {
        break missingId;
      }

      id = 2131362066;
      ConstraintLayout optionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout4 == null) {
        break missingId;
      }

      id = 2131362129;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362130;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362131;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362132;
      AppCompatRadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = 2131362133;
      AppCompatRadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = 2131362134;
      AppCompatRadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = 2131362135;
      AppCompatRadioButton option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = 2131362136;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = 2131363010;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = 2131363016;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // firstLottie and secondLottie come from different ids, and this order matches their
      // positions in the constructor call.
      id = 2131363029;
      LottieAnimationView firstLottie = ViewBindings.findChildViewById(rootView, id);
      if (firstLottie == null) {
        break missingId;
      }

      id = 2131363030;
      LottieAnimationView secondLottie = ViewBindings.findChildViewById(rootView, id);
      if (secondLottie == null) {
        break missingId;
      }

      id = 2131363909;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363923;
      CommonOptionLayout commonOption = ViewBindings.findChildViewById(rootView, id);
      if (commonOption == null) {
        break missingId;
      }

      id = 2131363927;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all nineteen lookups succeed, so a root
      // of another type shows up as ClassCastException rather than the missing-view message.
      return new ViewFeelAboutBinding((LinearLayoutCompat) rootView, optionLayout1, optionLayout2,
          optionLayout3, optionLayout4, hintText, labelText, inputEditText, option1, option2,
          option3, option4, optionGroup, leadingImage, trailingImage, firstLottie, secondLottie,
          footerText, commonOption, skipText);
    }
    // id holds the identifier whose lookup returned null; callers of inflate or bind therefore see
    // a NullPointerException carrying that resource name for any missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
