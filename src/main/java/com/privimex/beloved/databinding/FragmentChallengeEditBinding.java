/*
 * Provides typed references to the nineteen views of the fragment_challenge_edit layout. inflate
 * builds the layout and passes it straight to bind. bind walks eighteen required children in a
 * fixed order, stopping at the first one that is not found. Only when all are present does it cast
 * the root to ConstraintLayout and call the constructor. There is no content field; the top-level
 * layout is reachable only through root and getRoot. Several fields are filled from IDs whose
 * names differ from the field names, so bind is where the link between a field and a layout ID is
 * kept.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChallengeRateView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;
import com.privimex.beloved.ui.widget.shape.ShapeView;

public final class FragmentChallengeEditBinding implements ViewBinding {
    /**
     * Filled from the avatarImage ID; it shares the ShapeableImageView type with coverImage, so
     * the two can be told apart only by argument position in the constructor.
     */
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * One of three plain View fields, with dividerView and footerDivider. None is cast in bind, so
     * any widget type with the matching ID is accepted.
     */
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final ShapeableImageView coverImage;
    /**
     * A ConstraintLayout Group, a helper whose visibility is applied to the views it references.
     * This class only stores it and never toggles it.
     */
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ContentFavoriteLayout favoriteLayout;
    /**
     * Holds the child with ID editIconImage.
     */
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView levelText;
    /**
     * Holds the child with ID editNavigationView.
     */
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final ChallengeRateView rateView;
    /**
     * The inflated view itself, cast in bind; no separate content child is looked up for this
     * layout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeView shapeView;
    /**
     * Holds the child with ID editSubtitleText.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Holds the child with ID editTitleText.
     */
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Second Group, found under actionGroup and passed after favoriteLayout; it is as required as
     * any visible child.
     */
    @NonNull
    public final Group actionGroup;

    /**
     * Parameter order differs from field order and must match the call in bind exactly. Five
     * AppCompatTextView, three View, two ShapeableImageView and two Group parameters repeat types,
     * so a swap compiles silently. For example, exchanging the fourth and fifth arguments at the
     * call would put the avatar into coverImage and the cover into avatarImage.
     */
    public FragmentChallengeEditBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, Group group, ShapeableImageView shapeableImageView, View view, NavigationView navigationView, ShapeableImageView shapeableImageView2, ChallengeRateView challengeRateView, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, CardView cardView, ContentFavoriteLayout contentFavoriteLayout, Group group2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView5, View view2, ShapeView shapeView, View view3) {
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.detailGroup = group;
        this.avatarImage = shapeableImageView;
        this.dividerView = view;
        this.navigationView = navigationView;
        this.coverImage = shapeableImageView2;
        this.rateView = challengeRateView;
        this.nameText = appCompatTextView3;
        this.levelText = appCompatTextView4;
        this.cardView = cardView;
        this.favoriteLayout = contentFavoriteLayout;
        this.actionGroup = group2;
        this.iconImage = appCompatImageView;
        this.captionText = appCompatTextView5;
        this.bottomDivider = view2;
        this.shapeView = shapeView;
        this.footerDivider = view3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChallengeEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup is used for layout params only; attaching happens here when z is true and then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_challenge_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentChallengeEditBinding bind(@NonNull View view) {
        // The eighteen lookups run from editTitleText down to footerDivider, and i is set before
        // each one. If cardView is the first missing child, i stays R.id.cardView. The ten earlier
        // lookups have succeeded and the seven later ones never run.
        int i = R.id.editTitleText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.editTitleText);
        if (appCompatTextView != null) {
            i = R.id.editSubtitleText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.editSubtitleText);
            if (appCompatTextView2 != null) {
                i = R.id.detailGroup;
                Group group = (Group) ViewBindings.findChildViewById(view, R.id.detailGroup);
                if (group != null) {
                    i = R.id.avatarImage;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.avatarImage);
                    if (shapeableImageView != null) {
                        i = R.id.dividerView;
                        // No cast because the field type is View; this and the two later divider
                        // lookups accept any view with the ID.
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dividerView);
                        if (findChildViewById != null) {
                            i = R.id.editNavigationView;
                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.editNavigationView);
                            if (navigationView != null) {
                                i = R.id.coverImage;
                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.coverImage);
                                if (shapeableImageView2 != null) {
                                    i = R.id.rateView;
                                    ChallengeRateView challengeRateView = (ChallengeRateView) ViewBindings.findChildViewById(view, R.id.rateView);
                                    if (challengeRateView != null) {
                                        i = R.id.nameText;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nameText);
                                        if (appCompatTextView3 != null) {
                                            i = R.id.levelText;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.levelText);
                                            if (appCompatTextView4 != null) {
                                                i = R.id.cardView;
                                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView);
                                                if (cardView != null) {
                                                    i = R.id.favoriteLayout;
                                                    ContentFavoriteLayout contentFavoriteLayout = (ContentFavoriteLayout) ViewBindings.findChildViewById(view, R.id.favoriteLayout);
                                                    if (contentFavoriteLayout != null) {
                                                        i = R.id.actionGroup;
                                                        Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.actionGroup);
                                                        if (group2 != null) {
                                                            i = R.id.editIconImage;
                                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.editIconImage);
                                                            if (appCompatImageView != null) {
                                                                i = R.id.captionText;
                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.captionText);
                                                                if (appCompatTextView5 != null) {
                                                                    i = R.id.bottomDivider;
                                                                    // Plain View lookup, like dividerView; only the
                                                                    // presence of the ID is checked.
                                                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.bottomDivider);
                                                                    if (findChildViewById2 != null) {
                                                                        i = R.id.shapeView;
                                                                        ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(view, R.id.shapeView);
                                                                        if (shapeView != null) {
                                                                            i = R.id.footerDivider;
                                                                            // The last required child; only after it is found is
                                                                            // the root cast and the binding built.
                                                                            View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.footerDivider);
                                                                            if (findChildViewById3 != null) {
                                                                                // The root cast to ConstraintLayout happens only
                                                                                // here, so a wrong root type is detected only for a
                                                                                // layout whose eighteen children are all present.
                                                                                return new FragmentChallengeEditBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, group, shapeableImageView, findChildViewById, navigationView, shapeableImageView2, challengeRateView, appCompatTextView3, appCompatTextView4, cardView, contentFavoriteLayout, group2, appCompatImageView, appCompatTextView5, findChildViewById2, shapeView, findChildViewById3);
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
                    }
                }
            }
        }
        // Raised for the first missing child only; the message carries the resource name of ID i,
        // so a layout missing several views reports one of them per call.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
