/*
 * Gives typed access to the eight views of the fragment_cancel_subscription_see_you layout.
 * inflate creates the view tree and delegates to bind. bind casts the root to ConstraintLayout,
 * resolves six required children in a fixed order, and builds the binding only when all of them
 * exist. Otherwise it throws on the first one missing. The root layout is stored twice, as root
 * and as content, and every field is final.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class FragmentCancelSubscriptionSeeYouBinding implements ViewBinding {
    /**
     * Refers to the same ConstraintLayout as root; bind passes the inflated view for both
     * constructor parameters.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeTextView shapeButton;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Takes its three AppCompatTextView arguments in the order title, message, footer, and bind
     * passes them in that order. They share one type, so reordering these parameters without
     * changing the call would compile and silently swap which text lands in titleText, messageText
     * and footerText.
     */
    public FragmentCancelSubscriptionSeeYouBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ShapeTextView shapeTextView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, NavigationView navigationView, AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.content = constraintLayout2;
        this.shapeButton = shapeTextView;
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
        this.iconImage = appCompatImageView;
        this.navigationView = navigationView;
        this.footerText = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentCancelSubscriptionSeeYouBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against viewGroup but not attaching gives the new view layout params suited to
        // that parent. Only when z is true is it added, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_cancel_subscription_see_you, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentCancelSubscriptionSeeYouBinding bind(@NonNull View view) {
        // Cast before the lookups: a root of another type throws ClassCastException rather than
        // the missing-view exception below.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The six lookups run in the order shapeButton, titleText, messageText, iconImage,
        // navigationView, footerText, and i is updated before each one. If messageText is absent,
        // i is left at R.id.messageText, and iconImage and the rest are never looked up.
        int i = R.id.shapeButton;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.shapeButton);
        if (shapeTextView != null) {
            i = R.id.titleText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
            if (appCompatTextView != null) {
                i = R.id.messageText;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.messageText);
                if (appCompatTextView2 != null) {
                    i = R.id.iconImage;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
                    if (appCompatImageView != null) {
                        i = R.id.navigationView;
                        NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.navigationView);
                        if (navigationView != null) {
                            i = R.id.footerText;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.footerText);
                            if (appCompatTextView3 != null) {
                                return new FragmentCancelSubscriptionSeeYouBinding(constraintLayout, constraintLayout, shapeTextView, appCompatTextView, appCompatTextView2, appCompatImageView, navigationView, appCompatTextView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message appends the full resource name
        // of ID i, from getResourceName, rather than its raw integer, so a layout missing a view
        // is reported as a NullPointerException naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
