/*
 * Wraps a dialog layout whose root ConstraintLayout holds one required ComposeView. inflate builds
 * the view tree unattached, adds it to the parent if asked, and passes the root to bind. bind
 * finds the ComposeView and returns a holder of final references.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShareCoupleGrowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout contentLayout;

    public DialogShareCoupleGrowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareCoupleGrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated with attach set to false, so bind always receives the inflated root
        // itself. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(2131558550, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareCoupleGrowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363670;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root view also serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The cast root is passed twice, so rootView and contentLayout are one object. A root
            // that is not a ConstraintLayout throws ClassCastException at that cast, after the
            // ComposeView was found.
            return new DialogShareCoupleGrowBinding(contentLayout, composeView,
                    contentLayout);
        }
        // Reached only through the break, with id holding the ComposeView's ID. getResourceName
        // renders it as a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
