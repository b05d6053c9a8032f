/*
 * Binds the item_explore_content_no_more_data layout. inflate builds the tree, attaches it to the
 * parent when asked, and calls bind. bind looks up a layout and a text view by resource id and
 * uses the root itself as the inner layout. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class ItemExploreContentNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView messageText;

  public ItemExploreContentNoMoreDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout innerLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.innerLayout = innerLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreContentNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_explore_content_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreContentNoMoreDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The emptyLayout lookup runs before the cast below. So a missing empty layout is reported
    // even if the root is not a ConstraintLayout.
    missingId: {
      id = 2131362140;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // innerLayout is the root cast, not a lookup, so it and rootView are the same object. The
      // cast throws ClassCastException for any other root type.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = 2131362145;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ItemExploreContentNoMoreDataBinding((ConstraintLayout) rootView, emptyLayout,
          innerLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
