/*
 * Wraps an inflated item_premium_04_comment_element layout: a ConstraintLayout root holding a
 * PremiumCommentStarView and two AppCompatTextView children, commentText and personnelText.
 * Inflation always goes through bind. Bind resolves the three ids in order and returns a binding
 * only when all three are found; otherwise it throws.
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
import com.privimex.beloved.ui.view.premium.PremiumCommentStarView;

/**
 * Holds the views of item_premium_04_comment_element; every field is non-null once built through bind.
 */
public final class ItemPremium04CommentElementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PremiumCommentStarView starView;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView personnelText;

  public ItemPremium04CommentElementBinding(@NonNull ConstraintLayout rootView, @NonNull PremiumCommentStarView starView, @NonNull AppCompatTextView commentText, @NonNull AppCompatTextView personnelText) {
    this.rootView = rootView;
    this.starView = starView;
    this.commentText = commentText;
    this.personnelText = personnelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremium04CommentElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremium04CommentElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout params, and the
    // explicit addView then attaches it only on request. attachToParent true with a null parent
    // cannot succeed.
    View root = inflater.inflate(R.layout.item_premium_04_comment_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremium04CommentElementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id. If starView and
    // commentText are found but personnelText is not, the message names R.id.personnelText.
    missingId: {
      id = R.id.starView;
      PremiumCommentStarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.commentText;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.personnelText;
      AppCompatTextView personnelText = ViewBindings.findChildViewById(rootView, id);
      if (personnelText == null) {
        break missingId;
      }

      return new ItemPremium04CommentElementBinding((ConstraintLayout) rootView, starView, commentText, personnelText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    // Execution reaches this line only after a break, which leaves id at the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
