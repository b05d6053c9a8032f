/*
 * Binds the views of the layout_profile_ticker_time resource to typed fields. inflate builds the
 * view tree, adds it to a parent only when asked, and hands the root to bind. bind casts the root,
 * then looks up four required children by id in a fixed order. If any child is absent, it throws a
 * NullPointerException naming that child's resource, so a binding object exists only with every
 * field filled. The root is stored twice, as rootView and as parentLayout.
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
import com.privimex.beloved.ui.widget.shape.ShapeView;
import com.privimex.beloved.ui.widget.special.SpecialTickerTimeLayout;

public final class LayoutProfileTickerTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SpecialTickerTimeLayout tickerTimeLayout;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ShapeView shapeStart;

  @NonNull
  public final ShapeView shapeEnd;

  /**
   * bind passes the same root object as both rootView and parentLayout, so the two fields refer to
   * one view.
   */
  public LayoutProfileTickerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull SpecialTickerTimeLayout tickerTimeLayout,
      @NonNull AppCompatTextView timeText, @NonNull ShapeView shapeStart,
      @NonNull ShapeView shapeEnd) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tickerTimeLayout = tickerTimeLayout;
    this.timeText = timeText;
    this.shapeStart = shapeStart;
    this.shapeEnd = shapeEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileTickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached. It is attached below only when attachToParent is true, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_profile_ticker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileTickerTimeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing child. If tickerTimeLayout exists but timeText does not, the message names timeText
    // and the two shape views are never searched.
    int id;
    missingId: {
      // The root itself serves as parentLayout, so no lookup is needed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before any child is searched.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tickerTimeLayout;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // id.
      SpecialTickerTimeLayout tickerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerTimeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.shapeStart;
      ShapeView shapeStart = ViewBindings.findChildViewById(rootView, id);
      if (shapeStart == null) {
        break missingId;
      }

      id = R.id.shapeEnd;
      ShapeView shapeEnd = ViewBindings.findChildViewById(rootView, id);
      if (shapeEnd == null) {
        break missingId;
      }

      return new LayoutProfileTickerTimeBinding((ConstraintLayout) rootView, parentLayout,
          tickerTimeLayout, timeText, shapeStart, shapeEnd);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
