/*
 * Binds the user-data persistence screen, whose ConstraintLayout root holds a ComposeView, to
 * typed fields. inflate builds the tree and optionally attaches it, then bind finds the
 * ComposeView by id and constructs the binding. The composeView field is the host view for Compose
 * UI on this screen.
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

/**
 * 用户数据持久化页 ViewBinding。
 */
public final class ActivityUserDataPersistBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public ActivityUserDataPersistBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDataPersistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDataPersistBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false defers attachment to the addView below; parent still supplies the root's
        // LayoutParams.
        View root = inflater.inflate(2131558493, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDataPersistBinding bind(@NonNull View rootView) {
        int id;
        id = 2131362101;
        // Throws NullPointerException naming the id's resource entry if no view with this id
        // exists below the root.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new ActivityUserDataPersistBinding((ConstraintLayout) rootView, composeView);
    }
}
