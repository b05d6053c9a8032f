/*
 * Holds typed references to the views of the view_challenge_rate layout, so callers can reach them
 * without repeated lookups. inflate builds the layout from its resource and hands the new root to
 * bind. bind finds six required children by id and only then constructs the binding. A missing
 * child makes bind throw instead of returning a partial object. The constructor only stores the
 * references it is given, so each field points at a view inside the tree that getRoot returns.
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
import com.privimex.beloved.ui.view.ChallengeDifficultyView;
import com.privimex.beloved.ui.view.RoundedCornerProgressView;

public final class ViewChallengeRateBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException before construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ChallengeDifficultyView difficultyView;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedCornerProgressView progressView;

  @NonNull
  public final AppCompatTextView valueText;

  public ViewChallengeRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ChallengeDifficultyView difficultyView, @NonNull View divider,
      @NonNull RoundedCornerProgressView progressView, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.difficultyView = difficultyView;
    this.divider = divider;
    this.progressView = progressView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, while
    // the result is the layout's own root rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.view_challenge_rate, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeRateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to report it.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the exception names the
      // first of them, titleText before subtitleText and so on.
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

      id = R.id.difficultyView;
      ChallengeDifficultyView difficultyView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressView;
      RoundedCornerProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewChallengeRateBinding((ConstraintLayout) rootView, titleText, subtitleText,
          difficultyView, divider, progressView, valueText);
    }
    // The numeric id is turned back into its resource name so the message names the missing view;
    // for example, a tree without valueText reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
