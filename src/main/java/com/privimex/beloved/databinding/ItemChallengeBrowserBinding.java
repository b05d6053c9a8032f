/*
 * Binds the item_challenge_browser layout, whose root is a ScrollView, not a ConstraintLayout. It
 * holds nine children: title and subtitle texts, a CircleView, a ShapeableImageView, a
 * ChallengeRateView, a nested ConstraintLayout container, an icon, and value and label texts.
 * inflate builds the tree and passes the root to bind. bind resolves the nine children in order
 * and returns a fully set binding only if all are present; otherwise it throws with the first
 * missing id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChallengeRateView;
import com.privimex.beloved.ui.view.CircleView;

public final class ItemChallengeBrowserBinding implements ViewBinding {
  /**
   * Because the root is a ScrollView, getRoot returns that type, and bind casts the root to
   * ScrollView instead of ConstraintLayout.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ChallengeRateView rateView;

  /**
   * container is a ConstraintLayout found by id beneath the ScrollView. Unlike the root, it has to
   * exist under its own id or bind throws.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  public ItemChallengeBrowserBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull CircleView circle, @NonNull ShapeableImageView image,
      @NonNull ChallengeRateView rateView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.circle = circle;
    this.image = image;
    this.rateView = rateView;
    this.container = container;
    this.icon = icon;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent.addView attaches it only on request, so a null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_challenge_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in declaration order, so the first absent view decides the message. For
    // example, if the rate view and the label text are both missing, the rate view's id is
    // reported.
    missingId: {
      id = 2131362841;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362842;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362843;
      CircleView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = 2131362844;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362845;
      ChallengeRateView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = 2131362846;
      // The lookup's result type comes from the variable. A view under this id that is not a
      // ConstraintLayout fails with ClassCastException at this assignment, not through the
      // missing-id branch.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362847;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362848;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362849;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine children resolve, so a root of another type
      // is detected last.
      return new ItemChallengeBrowserBinding((ScrollView) rootView, titleText, subtitleText, circle,
          image, rateView, container, icon, valueText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
