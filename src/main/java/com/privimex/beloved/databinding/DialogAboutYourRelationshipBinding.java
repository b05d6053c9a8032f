/*
 * Binds the relationship dialog's layout: a ConstraintLayout root that also fills the outerLayout
 * slot, an inner ConstraintLayout, a RecyclerView and a title text. inflate builds the tree and
 * optionally attaches it, then bind resolves three children by id and reuses the root for the
 * fourth slot. As a result, in every binding made by bind, rootView and outerLayout reference the
 * same object.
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

/**
 * 关于你们关系的弹窗 ViewBinding。
 */
public final class DialogAboutYourRelationshipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * When the binding is created through bind, this is the same object as rootView, so padding,
     * visibility or listeners set on one show on the other. Only a direct constructor call can
     * make them differ.
     */
    @NonNull
    public final ConstraintLayout outerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * rootView, innerLayout and outerLayout share the ConstraintLayout type, so only argument
     * position keeps them apart; bind passes the root as both the first and the last argument.
     */
    public DialogAboutYourRelationshipBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull RecyclerView recyclerView,
                                              @NonNull AppCompatTextView titleText,
                                              @NonNull ConstraintLayout innerLayout,
                                              @NonNull ConstraintLayout outerLayout) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAboutYourRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAboutYourRelationshipBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot false leaves attaching to addView; parent only shapes the root's
        // LayoutParams.
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAboutYourRelationshipBinding bind(@NonNull View rootView) {
        int id;
        id = 2131361812;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131361813;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // innerLayout is searched for below the root; the outer layout needs no lookup because the
        // root fills that role.
        id = 2131361993;
        ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 根视图同时作为外层布局传入
        return new DialogAboutYourRelationshipBinding((ConstraintLayout) rootView,
                recyclerView, titleText, innerLayout, (ConstraintLayout) rootView);
    }
}
