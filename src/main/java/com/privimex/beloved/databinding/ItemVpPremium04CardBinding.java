/*
 * Wraps a FrameLayout root that contains one Premium04CardView, offering both as typed fields.
 * inflate builds the tree and hands it to bind, which locates the card view beneath the root or
 * throws naming its id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.Premium04CardView;

public final class ItemVpPremium04CardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Premium04CardView premiumCardView;

  public ItemVpPremium04CardBinding(@NonNull FrameLayout rootView,
      @NonNull Premium04CardView premiumCardView) {
    this.rootView = rootView;
    this.premiumCardView = premiumCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpPremium04CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent-based layout params. Attaching
    // happens in addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558739, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpPremium04CardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, the break leaves id here and the exception reports this id's
      // resource name.
      id = R.id.premiumCardView;
      Premium04CardView premiumCardView = ViewBindings.findChildViewById(rootView, id);
      if (premiumCardView == null) {
        break missingId;
      }

      return new ItemVpPremium04CardBinding((FrameLayout) rootView, premiumCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
