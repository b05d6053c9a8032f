/*
 * Gives typed access to the views of R.layout.fragment_conversation_other_written. inflate builds
 * the tree and delegates to bind. bind finds the nine required children by ID in a fixed order,
 * casts the root to ConstraintLayout, and passes everything to a constructor that only stores the
 * references. A missing child stops binding with a NullPointerException naming its resource, so a
 * binding returned by bind always has all ten fields set.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ShadowFrameLayout;

/**
 * Unlike the other layouts' bindings, it has no separate layoutRoot field; rootView is the only
 * handle on the root.
 */
public final class FragmentConversationOtherWrittenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textCount;

  @NonNull
  public final ShadowFrameLayout shadowLayoutWrite;

  @NonNull
  public final ConstraintLayout layoutPager;

  @NonNull
  public final AppCompatImageView imageArrowPager;

  @NonNull
  public final ViewPager2 viewPagerWrite;

  @NonNull
  public final AppCompatImageView imagePager;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textHintWriteContent;

  @NonNull
  public final AppCompatTextView textWriteTitle;

  public FragmentConversationOtherWrittenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textCount, @NonNull ShadowFrameLayout shadowLayoutWrite,
      @NonNull ConstraintLayout layoutPager, @NonNull AppCompatImageView imageArrowPager,
      @NonNull ViewPager2 viewPagerWrite, @NonNull AppCompatImageView imagePager,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textHintWriteContent,
      @NonNull AppCompatTextView textWriteTitle) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.shadowLayoutWrite = shadowLayoutWrite;
    this.layoutPager = layoutPager;
    this.imageArrowPager = imageArrowPager;
    this.viewPagerWrite = viewPagerWrite;
    this.imagePager = imagePager;
    this.textDate = textDate;
    this.textHintWriteContent = textHintWriteContent;
    this.textWriteTitle = textWriteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationOtherWrittenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than parent is returned and passed to
    // bind. If attachToParent is true, parent must be non-null, since it then receives the root.
    View root = inflater.inflate(R.layout.fragment_conversation_other_written, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationOtherWrittenBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the view whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If textCount is absent, it is the one reported,
      // even when later views are missing too.
      id = 2131362018;
      // Returns null when no descendant of rootView has this ID. A view of another class under
      // this ID fails the cast with ClassCastException instead.
      AppCompatTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = 2131362083;
      ShadowFrameLayout shadowLayoutWrite = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutWrite == null) {
        break missingId;
      }

      id = 2131363256;
      ConstraintLayout layoutPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutPager == null) {
        break missingId;
      }

      id = 2131363257;
      AppCompatImageView imageArrowPager = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowPager == null) {
        break missingId;
      }

      id = 2131363258;
      ViewPager2 viewPagerWrite = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWrite == null) {
        break missingId;
      }

      id = 2131363259;
      AppCompatImageView imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = 2131363260;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = 2131363261;
      AppCompatTextView textHintWriteContent = ViewBindings.findChildViewById(rootView, id);
      if (textHintWriteContent == null) {
        break missingId;
      }

      id = 2131363262;
      AppCompatTextView textWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWriteTitle == null) {
        break missingId;
      }

      // The root is cast inline, and only after all nine lookups have succeeded. A root that is
      // not a ConstraintLayout therefore throws ClassCastException at this point.
      return new FragmentConversationOtherWrittenBinding((ConstraintLayout) rootView,
          textCount, shadowLayoutWrite, layoutPager, imageArrowPager, viewPagerWrite, imagePager,
          textDate, textHintWriteContent, textWriteTitle);
    }
    // Turns the failing ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
