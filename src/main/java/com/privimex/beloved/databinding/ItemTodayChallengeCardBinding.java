/*
 * Wraps an inflated item_today_challenge_card layout, exposing its ConstraintLayout root and the
 * TodayChallengeCardView found under R.id.challengeCardView. Inflation and binding are chained:
 * inflate builds the tree, and bind resolves the single child, returning the binding or throwing
 * when the child is absent.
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
import com.privimex.beloved.ui.widget.today.TodayChallengeCardView;

/**
 * Holds the views of item_today_challenge_card; every field is non-null once built through bind.
 */
public final class ItemTodayChallengeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TodayChallengeCardView challengeCardView;

  public ItemTodayChallengeCardBinding(@NonNull ConstraintLayout rootView, @NonNull TodayChallengeCardView challengeCardView) {
    this.rootView = rootView;
    this.challengeCardView = challengeCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the attach branch in the three-argument
    // overload is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_challenge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayChallengeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.challengeCardView;
      TodayChallengeCardView challengeCardView = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root element is
      // any other type.
      return new ItemTodayChallengeCardBinding((ConstraintLayout) rootView, challengeCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
