/*
 * Binds the special-day edit screen's layout to typed fields, so screen code can reach its root
 * and thirteen child views without repeated lookups. inflate creates the view tree from a layout
 * resource, optionally adds it to a parent, then hands it to bind. bind looks up each required
 * child by id, stops at the first one that is absent, and passes them all to the constructor.
 * Fields are final, so a binding stays tied to the one inflated tree it was built from.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.ui.view.ArcView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

/**
 * 特殊日期编辑页 ViewBinding。
 */
public final class ActivitySpecialDayEditBinding implements ViewBinding {

    /**
     * The top of the inflated tree, cast from the view given to bind; getRoot returns it, so
     * callers attach or measure the whole screen through this field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ArcView arcView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatEditText inputText;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final CommonOptionLayout optionLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Parameter order follows the order in which bind finds views, not the field order. Four
     * parameters are AppCompatTextView and three are ConstraintLayout, so swapping two positional
     * arguments still compiles but wires the wrong views.
     */
    public ActivitySpecialDayEditBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CircularProgressIndicator progressIndicator,
                                          @NonNull NavigationView navigationView, @NonNull ArcView arcView,
                                          @NonNull AppCompatImageView iconView, @NonNull CommonOptionLayout optionLayout,
                                          @NonNull AppCompatTextView firstLabel, @NonNull ConstraintLayout contentLayout,
                                          @NonNull AppCompatTextView secondLabel, @NonNull ShapeTextView shapeText,
                                          @NonNull AppCompatEditText inputText, @NonNull ConstraintLayout footerLayout,
                                          @NonNull AppCompatTextView subtitleText,
                                          @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.arcView = arcView;
        this.iconView = iconView;
        this.inputText = inputText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.shapeText = shapeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.navigationView = navigationView;
        this.optionLayout = optionLayout;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Satisfies ViewBinding with a narrowed ConstraintLayout return type, so callers get
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes from the layout file are not
     * turned into LayoutParams. The returned tree is detached until something else adds it.
     */
    @NonNull
    public static ActivitySpecialDayEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used only to build the root's LayoutParams, because false is passed as
     * attachToRoot; attaching is left to addView when attachToParent is true. In that case parent
     * must not be null, since addView is called on it directly.
     */
    @NonNull
    public static ActivitySpecialDayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558490, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown with the
        // root already inside parent.
        return bind(root);
    }

    /**
     * Looks up each required child below rootView by id, in the fixed order shown, and throws
     * NullPointerException naming the first id not found, so later views are never checked.
     * rootView itself must be a ConstraintLayout, because the final cast throws ClassCastException
     * otherwise.
     */
    @NonNull
    public static ActivitySpecialDayEditBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so each failure message reports the id of
        // the lookup that just failed.
        int id;
        id = 2131363055;
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            // getResourceName gives the id's package:type/entry name for the message; an id
            // unknown to these Resources would raise Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363148;
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363739;
        ArcView arcView = ViewBindings.findChildViewById(rootView, id);
        if (arcView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363740;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363741;
        CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
        if (optionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363742;
        AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
        if (firstLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363743;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363744;
        AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
        if (secondLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363745;
        ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
        if (shapeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363746;
        AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363747;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363748;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131363749;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after all thirteen children are found; the arguments follow the
        // constructor's lookup order.
        return new ActivitySpecialDayEditBinding((ConstraintLayout) rootView, progressIndicator, navigationView,
                arcView, iconView, optionLayout, firstLabel, contentLayout, secondLabel, shapeText, inputText,
                footerLayout, subtitleText, titleText);
    }
}
