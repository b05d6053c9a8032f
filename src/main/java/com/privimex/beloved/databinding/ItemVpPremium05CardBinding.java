/*
 * Gives typed access to a FrameLayout root and the Premium05CardView inside it. inflate creates
 * the views and passes the root to bind, which searches the root's descendants for the card view
 * and throws if it is absent.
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
import com.privimex.beloved.ui.view.Premium05CardView;

public final class ItemVpPremium05CardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Premium05CardView premiumCardView;

  public ItemVpPremium05CardBinding(@NonNull FrameLayout rootView,
      @NonNull Premium05CardView premiumCardView) {
    this.rootView = rootView;
    this.premiumCardView = premiumCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpPremium05CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Joining it is left to addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(2131558740, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpPremium05CardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.premiumCardView;
      Premium05CardView premiumCardView = ViewBindings.findChildViewById(rootView, id);
      if (premiumCardView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind requires it to be a FrameLayout.
      return new ItemVpPremium05CardBinding((FrameLayout) rootView, premiumCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
