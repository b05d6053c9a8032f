/*
 * Binds the activity_invite_partner layout: a ConstraintLayout root holding a NavigationView, five
 * AppCompatTextView labels and a BindCodeView. Callers go through the three-argument inflate,
 * passing a parent or passing null with attachToParent false, or they call bind on a view that is
 * already inflated. bind resolves the seven children in a fixed order and builds the object only
 * when each one is present.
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
import com.privimex.beloved.ui.view.BindCodeView;
import com.privimex.beloved.ui.view.NavigationView;

public final class ActivityInvitePartnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bindCode is declared first among the fields but is the last constructor parameter and the last
   * view bind checks.
   */
  @NonNull
  public final BindCodeView bindCode;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  /**
   * The five text views share one type, so the order of these parameters must match the call in
   * bind exactly; a swap compiles but wires the wrong labels.
   */
  public ActivityInvitePartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigation, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull BindCodeView bindCode) {
    this.rootView = rootView;
    this.bindCode = bindCode;
    this.navigation = navigation;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without being attached, so the returned view is the layout root and not parent;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_invite_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitePartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view_5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Checked last, so if text_view_5 and bind_code are both missing, the error names
      // text_view_5.
      id = R.id.bind_code;
      BindCodeView bindCode = ViewBindings.findChildViewById(rootView, id);
      if (bindCode == null) {
        break missingId;
      }

      return new ActivityInvitePartnerBinding((ConstraintLayout) rootView, navigation, textView1,
          textView2, textView3, textView4, textView5, bindCode);
    }
    // The message carries the full resource name of the first absent ID, resolved through the
    // resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
