/*
 * Exposes the fifteen views of the fragment_challenge_browser layout as final typed fields.
 * inflate creates the layout and passes it to bind. bind resolves fourteen required children in a
 * fixed order and then builds the binding with the inflated view as root. Unlike the bindings
 * whose root doubles as content, content here is a separate child found by its own ID. Several
 * fields draw on IDs whose names differ from the field names, so the lookup in bind, not the field
 * name, shows which view a field holds.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.CircleProgressView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;

public final class FragmentChallengeBrowserBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ContentFavoriteLayout favoriteLayout;
    /**
     * A distinct ConstraintLayout found by ID among the root's descendants, not the root itself,
     * which is kept separately in root.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatTextView counterText;
    /**
     * Declared as plain View, so any view type carrying the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView descriptionText;
    /**
     * Holds the child with ID browserFooterText.
     */
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Holds the child with ID browserNavigationView.
     */
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final Space spacer;
    /**
     * Holds the child with ID browserSubtitleText.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Holds the child with ID browserTitleText.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The five AppCompatTextView parameters must arrive in the order title, subtitle, description,
     * counter, footer. In bind these are the views found under browserTitleText,
     * browserSubtitleText, descriptionText, counterText and browserFooterText. Because they share
     * one type, a swapped argument still compiles and binds the wrong text to a field.
     */
    public FragmentChallengeBrowserBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, Space space, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, View view, AppCompatTextView appCompatTextView2, NavigationView navigationView, AppCompatTextView appCompatTextView3, CircleProgressView circleProgressView, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, ViewPager2 viewPager2, ContentFavoriteLayout contentFavoriteLayout) {
        this.root = constraintLayout;
        this.animationView = lottieAnimationView;
        this.content = constraintLayout2;
        this.spacer = space;
        this.imageView = appCompatImageView;
        this.titleText = appCompatTextView;
        this.divider = view;
        this.subtitleText = appCompatTextView2;
        this.navigationView = navigationView;
        this.descriptionText = appCompatTextView3;
        this.progressView = circleProgressView;
        this.counterText = appCompatTextView4;
        this.footerText = appCompatTextView5;
        this.pager = viewPager2;
        this.favoriteLayout = contentFavoriteLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChallengeBrowserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with viewGroup as the parent for layout params but without attaching; when z is
        // true the view is added here, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_challenge_browser, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentChallengeBrowserBinding bind(@NonNull View view) {
        // Each of the fourteen lookups first records its ID in i, so the exception names exactly
        // the child that was missing. For example, if progressView is absent, nine lookups
        // succeed, i ends at R.id.progressView, and counterText, browserFooterText, pager and
        // favoriteLayout are never searched for.
        int i = R.id.animationView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
        if (lottieAnimationView != null) {
            i = R.id.content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content);
            if (constraintLayout != null) {
                i = R.id.spacer;
                Space space = (Space) ViewBindings.findChildViewById(view, R.id.spacer);
                if (space != null) {
                    i = R.id.imageView;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                    if (appCompatImageView != null) {
                        i = R.id.browserTitleText;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.browserTitleText);
                        if (appCompatTextView != null) {
                            i = R.id.divider;
                            // Kept uncast as View to match the divider field, so only the ID, not
                            // the widget type, is required.
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
                            if (findChildViewById != null) {
                                i = R.id.browserSubtitleText;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.browserSubtitleText);
                                if (appCompatTextView2 != null) {
                                    i = R.id.browserNavigationView;
                                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.browserNavigationView);
                                    if (navigationView != null) {
                                        i = R.id.descriptionText;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.descriptionText);
                                        if (appCompatTextView3 != null) {
                                            i = R.id.progressView;
                                            CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
                                            if (circleProgressView != null) {
                                                i = R.id.counterText;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.counterText);
                                                if (appCompatTextView4 != null) {
                                                    i = R.id.browserFooterText;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.browserFooterText);
                                                    if (appCompatTextView5 != null) {
                                                        i = R.id.pager;
                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
                                                        if (viewPager2 != null) {
                                                            i = R.id.favoriteLayout;
                                                            ContentFavoriteLayout contentFavoriteLayout = (ContentFavoriteLayout) ViewBindings.findChildViewById(view, R.id.favoriteLayout);
                                                            if (contentFavoriteLayout != null) {
                                                                // The root is cast to ConstraintLayout only here,
                                                                // after every child has been found. A layout that
                                                                // both lacks a child and has a different root type
                                                                // therefore reports the missing child first.
                                                                return new FragmentChallengeBrowserBinding((ConstraintLayout) view, lottieAnimationView, constraintLayout, space, appCompatImageView, appCompatTextView, findChildViewById, appCompatTextView2, navigationView, appCompatTextView3, circleProgressView, appCompatTextView4, appCompatTextView5, viewPager2, contentFavoriteLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a failed lookup; getResourceName turns the integer i into the ID's
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
