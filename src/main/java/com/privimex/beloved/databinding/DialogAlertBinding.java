/*
 * Binds the alert dialog's layout: a ConstraintLayout root, an icon, a title, an inner
 * ConstraintLayout, three numbered texts, a Space and a button text. inflate creates the tree and
 * optionally adds it to a parent before bind resolves the eight children by id. The children are
 * resolved in the order of the constructor's parameters, and bind fails on the first missing one.
 * All fields are final, so each binding stays tied to one inflated tree.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 提示弹窗 ViewBinding。
 */
public final class DialogAlertBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * A Space draws nothing, but it is bound like the others, so removing it from the layout would
     * make bind throw.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * Five parameters are AppCompatTextView (titleText, firstText, secondText, thirdText,
     * buttonText), so the compiler cannot catch a swapped pair; follow the lookup order bind uses.
     */
    public DialogAlertBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView iconView,
                              @NonNull AppCompatTextView titleText,
                              @NonNull ConstraintLayout innerLayout,
                              @NonNull AppCompatTextView firstText,
                              @NonNull AppCompatTextView secondText,
                              @NonNull AppCompatTextView thirdText,
                              @NonNull Space spacer,
                              @NonNull AppCompatTextView buttonText) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.iconView = iconView;
        this.innerLayout = innerLayout;
        this.spacer = spacer;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached binding; the root's layout attributes are not applied until a parent
     * adopts it.
     */
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root itself. A non-null parent still yields
        // matching LayoutParams, and addView below attaches only when asked.
        View root = inflater.inflate(2131558521, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        int id;
        id = 2131362293;
        // The first lookup to return null ends bind with NullPointerException. Later ids are then
        // never checked, so the message names only one missing view.
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            // getResourceName gives the id's package:type/entry form for the message.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131362294;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131362295;
        ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131362296;
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131362297;
        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131362298;
        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131362299;
        Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131362300;
        AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
        if (buttonText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout only after all eight children are found; any other
        // root type throws ClassCastException here.
        return new DialogAlertBinding((ConstraintLayout) rootView, iconView, titleText, innerLayout,
                firstText, secondText, thirdText, spacer, buttonText);
    }
}
