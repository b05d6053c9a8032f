/*
 * Binds layout_special_ticker_time to typed fields: seven text views and four TickerView
 * instances, interleaved in lookup order. inflate creates the tree without attaching it, adds it
 * to parent only when attachToParent is true, and then delegates to bind. bind uses the root
 * itself as container and looks up the eleven children one by one. The first absent ID aborts with
 * a NullPointerException that names that resource. Otherwise all eleven children and the root go
 * into the constructor. Because container and rootView are the same object, changes made through
 * either field affect one view.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.ticker.TickerView;

public final class LayoutSpecialTickerTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind passes the root view here as well, so container and rootView refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Ticker fields sit between text fields in the order text_one, text_two, ticker_one, text_three
   * and so on, matching the lookup sequence in bind.
   */
  @NonNull
  public final TickerView tickerOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final TickerView tickerTwo;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final TickerView tickerThree;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final TickerView tickerFour;

  public LayoutSpecialTickerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull TickerView tickerOne,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull TickerView tickerTwo, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull TickerView tickerThree,
      @NonNull AppCompatTextView textSeven, @NonNull TickerView tickerFour) {
    this.rootView = rootView;
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.tickerOne = tickerOne;
    this.textThree = textThree;
    this.textFour = textFour;
    this.tickerTwo = tickerTwo;
    this.textFive = textFive;
    this.textSix = textSix;
    this.tickerThree = tickerThree;
    this.textSeven = textSeven;
    this.tickerFour = tickerFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialTickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout parameters. Attaching happens afterwards, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_special_ticker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialTickerTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The root doubles as container, so no lookup happens here. A root that is not a
      // ConstraintLayout fails at this cast with a ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, and the first failure wins. If text_two and ticker_four are
      // both absent, bind stops at text_two and never reaches ticker_four.
      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.ticker_one;
      TickerView tickerOne = ViewBindings.findChildViewById(rootView, id);
      if (tickerOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.ticker_two;
      TickerView tickerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tickerTwo == null) {
        break missingId;
      }

      id = R.id.text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.ticker_three;
      TickerView tickerThree = ViewBindings.findChildViewById(rootView, id);
      if (tickerThree == null) {
        break missingId;
      }

      id = R.id.text_seven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.ticker_four;
      TickerView tickerFour = ViewBindings.findChildViewById(rootView, id);
      if (tickerFour == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument, and it is the same object
      // already held in container.
      return new LayoutSpecialTickerTimeBinding((ConstraintLayout) rootView, container, textOne,
          textTwo, tickerOne, textThree, textFour, tickerTwo, textFive, textSix, tickerThree,
          textSeven, tickerFour);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
