/*
 * Binds the layout_explore_search layout, exposing a search field, clear and back buttons, a
 * loading indicator, a label and the containers for results and the empty state. inflate builds
 * the tree and calls bind, which resolves nine children by id in a fixed order. The root is cast
 * and reused as secList only after every lookup succeeds. A missing child makes bind throw with
 * that id's resource name.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;

public final class LayoutExploreSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Holds the view found under the search_list id, typed as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final CircularProgressIndicator loading;

  /**
   * Filled from the search_null_layout id.
   */
  @NonNull
  public final ConstraintLayout nullLayout;

  @NonNull
  public final AppCompatEditText search;

  /**
   * The root itself: bind passes the same object for rootView and secList.
   */
  @NonNull
  public final ConstraintLayout secList;

  /**
   * Several parameters share a type: four ConstraintLayout and two AppCompatImageView. Swapped
   * arguments of one type still compile but bind the wrong views, so follow the order bind uses.
   */
  public LayoutExploreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull CircularProgressIndicator loading,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView back,
      @NonNull FrameLayout fl, @NonNull AppCompatEditText search,
      @NonNull AppCompatImageView clear, @NonNull ConstraintLayout list,
      @NonNull ConstraintLayout nullLayout, @NonNull ConstraintLayout secList) {
    this.rootView = rootView;
    this.cl = cl;
    this.loading = loading;
    this.label = label;
    this.back = back;
    this.fl = fl;
    this.search = search;
    this.clear = clear;
    this.list = list;
    this.nullLayout = nullLayout;
    this.secList = secList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent for layout parameters but attaches only on request, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static LayoutExploreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a null breaks out of the labeled block the
   * message names exactly that child. For example, with back missing, cl, loading and label
   * succeed and the exception names back.
   */
  @NonNull
  public static LayoutExploreSearchBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // The list field takes the view with the search_list id.
      id = R.id.search_list;
      ConstraintLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_null_layout;
      ConstraintLayout nullLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullLayout == null) {
        break missingId;
      }

      // Cast only after all nine lookups succeed, so missing ids are reported before a root of the
      // wrong type surfaces as ClassCastException.
      ConstraintLayout secList = (ConstraintLayout) rootView;
      return new LayoutExploreSearchBinding(secList, cl, loading, label, back, fl, search, clear,
          list, nullLayout, secList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
