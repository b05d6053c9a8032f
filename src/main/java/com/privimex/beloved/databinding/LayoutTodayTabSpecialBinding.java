/*
 * Binds layout_today_tab_special to typed fields for its container, divider, card, polka-dot view,
 * title and subtitle. inflate creates the tree detached, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind looks up six descendants in a fixed
 * order and stops at the first missing one with a NullPointerException naming its ID. Only when
 * all six are found does it cast the root to ConstraintLayout and build the binding.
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

import com.google.android.material.card.MaterialCardView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.PolkaDotView;

public final class LayoutTodayTabSpecialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.specialContainer, so unlike the root this is a descendant view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so any view class declared with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final PolkaDotView polkaDotView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public LayoutTodayTabSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull MaterialCardView cardView, @NonNull PolkaDotView polkaDotView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.cardView = cardView;
    this.polkaDotView = polkaDotView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodayTabSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and attaching is done by addView below. With attachToParent
    // true, parent cannot be null.
    View root = inflater.inflate(R.layout.layout_today_tab_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodayTabSpecialBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the failure path after the block knows which one
    // was missing.
    int id;
    missingId: {
      // Order matters for error reporting. If both cardView and subtitleText are absent, the
      // exception names cardView, because that lookup comes first.
      id = R.id.specialContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.polkaDotView;
      PolkaDotView polkaDotView = ViewBindings.findChildViewById(rootView, id);
      if (polkaDotView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A non-ConstraintLayout root with
      // all children present fails here with ClassCastException.
      return new LayoutTodayTabSpecialBinding((ConstraintLayout) rootView, container, divider,
          cardView, polkaDotView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
