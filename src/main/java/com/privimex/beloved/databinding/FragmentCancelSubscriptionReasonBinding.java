/*
 * Binds the views of the fragment_cancel_subscription_reason layout to final typed fields so
 * callers can reach them without their own lookups. inflate builds the layout and hands the new
 * view to bind. bind casts that view to ConstraintLayout, finds four required children by ID and
 * passes them to the constructor. bind can also be called on a view inflated elsewhere. No field
 * changes after construction.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class FragmentCancelSubscriptionReasonBinding implements ViewBinding {
    /**
     * Same object as root, because bind passes the top-level layout for both constructor
     * parameters; a change made through one field shows through the other.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final CommonOptionLayout optionLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the child whose ID is footerText; bind looks up no view with an ID matching this
     * field's name.
     */
    @NonNull
    public final AppCompatTextView textView;

    public FragmentCancelSubscriptionReasonBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, CommonOptionLayout commonOptionLayout, NavigationView navigationView, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.content = constraintLayout2;
        this.recyclerView = recyclerView;
        this.optionLayout = commonOptionLayout;
        this.navigationView = navigationView;
        this.textView = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attach set to false lets the inflater make layout params for that
        // parent without adding the view. When z is true, viewGroup must be non-null, because
        // addView is then called on it directly.
        View inflate = layoutInflater.inflate(R.layout.fragment_cancel_subscription_reason, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentCancelSubscriptionReasonBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before a missing child could be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the ID of the lookup being tried, so the exception at the end names the
        // first child that came back null. For example, a layout that has recyclerView but lacks
        // optionLayout stops with i equal to R.id.optionLayout, and the two later lookups never
        // run.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.optionLayout;
            CommonOptionLayout commonOptionLayout = (CommonOptionLayout) ViewBindings.findChildViewById(view, R.id.optionLayout);
            if (commonOptionLayout != null) {
                i = R.id.navigationView;
                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.navigationView);
                if (navigationView != null) {
                    i = R.id.footerText;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.footerText);
                    if (appCompatTextView != null) {
                        return new FragmentCancelSubscriptionReasonBinding(constraintLayout, constraintLayout, recyclerView, commonOptionLayout, navigationView, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
