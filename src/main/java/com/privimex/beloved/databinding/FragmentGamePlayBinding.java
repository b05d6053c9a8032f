/*
 * Binds fragment_game_play, giving typed fields for a NavigationView, three text views, a
 * GamePlayProgressView, a ViewPager2 and a CircularProgressIndicator under a ConstraintLayout
 * root. bind resolves all seven children in one pass and only then builds the binding. A caller
 * holding an instance can therefore use every field without null checks, while a single missing
 * child makes the whole bind fail.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.GamePlayProgressView;
import com.privimex.beloved.ui.view.NavigationView;

/**
 * Holds the views of fragment_game_play; every field is non-null once built through bind.
 */
public final class FragmentGamePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final GamePlayProgressView progressView;

  @NonNull
  public final ViewPager2 gamePlayQuestionVP;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Stores the views exactly as given. Only bind checks that they exist, so code calling this
   * constructor directly must supply real views itself.
   */
  public FragmentGamePlayBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navigationView, @NonNull AppCompatTextView counterText, @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView primaryText, @NonNull GamePlayProgressView progressView, @NonNull ViewPager2 gamePlayQuestionVP, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.counterText = counterText;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.progressView = progressView;
    this.gamePlayQuestionVP = gamePlayQuestionVP;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds the root's layout params from the parent's type.
    // attachToRoot stays false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePlayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id naming the absent view. For
    // example, if only progressView is missing, the first four lookups succeed and the message
    // names progressView.
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.counterText;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.progressView;
      GamePlayProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.gamePlayQuestionVP;
      ViewPager2 gamePlayQuestionVP = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayQuestionVP == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all seven views were found and the return below
      // runs.
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentGamePlayBinding((ConstraintLayout) rootView, navigationView, counterText, secondaryText, primaryText, progressView, gamePlayQuestionVP, progressIndicator);
    }
    // getResourceName needs the ID to exist in the app's resources. Every ID here comes from R, so
    // the lookup has an entry to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
