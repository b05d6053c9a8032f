/*
 * Gives typed access to the views of R.layout.fragment_dialogue. Among them are a RecyclerView, a
 * SmartRefreshLayout, two ComposeView hosts, a Lottie animation view and a progress indicator.
 * inflate creates the tree and calls bind. bind resolves eighteen required children by ID, casts
 * the root to ConstraintLayout, and hands everything to a constructor that only assigns fields.
 * Any missing child aborts binding with a NullPointerException carrying its resource name, so a
 * returned binding always has every field set.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDialogueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator dialogueProgress;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Declared as EditText, so the view under its ID must be an EditText or a subclass; a plain
   * TextView there would fail the cast in bind.
   */
  @NonNull
  public final EditText richText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * composeDialogueLayout and composeLayout are both ComposeView but are found under different
   * IDs, so they are two distinct hosts.
   */
  @NonNull
  public final ComposeView composeDialogueLayout;

  /**
   * Holds the same object as rootView, because bind passes the cast root into both parameters.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ComposeView composeLayout;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPlaceholder;

  @NonNull
  public final LottieAnimationView animatorLoading;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout bottomBarView;

  @NonNull
  public final ConstraintLayout topBarView;

  @NonNull
  public final AppCompatImageView imageViewChat;

  @NonNull
  public final AppCompatTextView tvViewDialog;

  /**
   * Stores each argument unchanged and checks nothing. bind is the path that guarantees all twenty
   * references exist.
   */
  public FragmentDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator dialogueProgress,
      @NonNull ConstraintLayout layoutContainer, @NonNull EditText richText,
      @NonNull LinearLayout listContainer, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatImageView imageViewBack, @NonNull ComposeView composeDialogueLayout,
      @NonNull ConstraintLayout layoutRoot, @NonNull ComposeView composeLayout,
      @NonNull ConstraintLayout layoutLoading, @NonNull ConstraintLayout layoutPlaceholder,
      @NonNull LottieAnimationView animatorLoading, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout bottomBarView, @NonNull ConstraintLayout topBarView,
      @NonNull AppCompatImageView imageViewChat, @NonNull AppCompatTextView tvViewDialog) {
    this.rootView = rootView;
    this.dialogueProgress = dialogueProgress;
    this.layoutContainer = layoutContainer;
    this.richText = richText;
    this.listContainer = listContainer;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.imageViewBack = imageViewBack;
    this.composeDialogueLayout = composeDialogueLayout;
    this.layoutRoot = layoutRoot;
    this.composeLayout = composeLayout;
    this.layoutLoading = layoutLoading;
    this.layoutPlaceholder = layoutPlaceholder;
    this.animatorLoading = animatorLoading;
    this.tvTitle = tvTitle;
    this.bottomBarView = bottomBarView;
    this.topBarView = topBarView;
    this.imageViewChat = imageViewChat;
    this.tvViewDialog = tvViewDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the layout root. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dialogue, parent, false);
    if (attachToParent) {
      // The root is appended to parent only after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogueBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the failing ID. Only a
    // complete run reaches the return inside it.
    missingId: {
      // The first missing view in this order is the only one reported. For example, if
      // dialogueProgress and tvTitle are both absent, the error names dialogueProgress's ID.
      id = 2131361894;
      // The result is cast to the declared type. A view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      CircularProgressIndicator dialogueProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogueProgress == null) {
        break missingId;
      }

      id = 2131361976;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = 2131362042;
      EditText richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      id = 2131362045;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131362046;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = 2131362049;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362050;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = 2131362051;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = 2131362057;
      ComposeView composeDialogueLayout = ViewBindings.findChildViewById(rootView, id);
      if (composeDialogueLayout == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup. id keeps its previous value here, but no break
      // can occur before it is reassigned.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = 2131363840;
      ComposeView composeLayout = ViewBindings.findChildViewById(rootView, id);
      if (composeLayout == null) {
        break missingId;
      }

      id = 2131363844;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = 2131363850;
      ConstraintLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = 2131363851;
      LottieAnimationView animatorLoading = ViewBindings.findChildViewById(rootView, id);
      if (animatorLoading == null) {
        break missingId;
      }

      id = 2131363852;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363862;
      ConstraintLayout bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = 2131364072;
      ConstraintLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = 2131364073;
      AppCompatImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = 2131364074;
      AppCompatTextView tvViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDialog == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. layoutRoot fills both the rootView and
      // layoutRoot parameters.
      return new FragmentDialogueBinding(layoutRoot, dialogueProgress, layoutContainer, richText,
          listContainer, layoutHeader, recyclerView, smartRefreshLayout, imageViewBack,
          composeDialogueLayout, layoutRoot, composeLayout, layoutLoading, layoutPlaceholder,
          animatorLoading, tvTitle, bottomBarView, topBarView, imageViewChat, tvViewDialog);
    }
    // Maps the failing ID to its resource name, so the message reads "Missing required view with
    // ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
