/*
 * Wraps an inflated item_premium_04_comment layout, holding its ConstraintLayout root, a
 * ViewPager2 and two AppCompatImageView children. Either inflate overload creates the view tree
 * and hands it to bind. Bind resolves the three ids in a fixed order and constructs the binding
 * only if all of them are present. The binding adds no listeners or state of its own.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privimex.beloved.R;

/**
 * Holds the views of item_premium_04_comment; every field is non-null once built through bind.
 */
public final class ItemPremium04CommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final AppCompatImageView nextButton;

  public ItemPremium04CommentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull AppCompatImageView prevButton, @NonNull AppCompatImageView nextButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremium04CommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremium04CommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when the root is not attached. The add
    // happens only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_premium_04_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremium04CommentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order pager, prevButton, nextButton, and id is reassigned before each
    // one, so a break reports the first view that is missing. For example, with pager present and
    // prevButton absent, id is R.id.prevButton and the exception names that entry.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.prevButton;
      AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemPremium04CommentBinding((ConstraintLayout) rootView, pager, prevButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
