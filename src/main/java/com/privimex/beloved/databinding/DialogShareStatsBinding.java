/*
 * Binds a dialog layout to typed, final references: the root ConstraintLayout and 20 descendant
 * views found by resource ID. inflate builds the tree from one fixed layout resource unattached,
 * adds it to the parent on request, and passes it to bind. bind looks up each view in a fixed
 * order. It throws at the first one that is absent; otherwise it casts the root and hands
 * everything to the constructor, which only stores the references. The root here appears only as
 * rootView.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.BorderShapeableImageView;
import com.privimex.beloved.ui.view.ChallengeProgressView;
import com.privimex.beloved.ui.view.PKShareProgressView;

public final class DialogShareStatsBinding implements ViewBinding {
    /**
     * Filled from the root view by a cast in bind, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A separate descendant found by its own ID, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView statLabel1;

    @NonNull
    public final AppCompatTextView statValue1;

    @NonNull
    public final ChallengeProgressView challengeProgress;

    @NonNull
    public final AppCompatTextView statLabel2;

    @NonNull
    public final AppCompatTextView statValue2;

    @NonNull
    public final AppCompatTextView statValue3;

    @NonNull
    public final ConstraintLayout pkLayout1;

    @NonNull
    public final PKShareProgressView pkProgress1;

    @NonNull
    public final AppCompatTextView pkLabel1;

    @NonNull
    public final PKShareProgressView pkProgress2;

    @NonNull
    public final AppCompatTextView pkLabel2;

    @NonNull
    public final BorderShapeableImageView pkAvatar1;

    @NonNull
    public final AppCompatTextView pkName1;

    @NonNull
    public final BorderShapeableImageView pkAvatar2;

    @NonNull
    public final AppCompatTextView pkName2;

    @NonNull
    public final PKShareProgressView pkProgress3;

    @NonNull
    public final AppCompatTextView pkLabel3;

    @NonNull
    public final LinearLayout listLayout1;

    @NonNull
    public final LinearLayout listLayout2;

    /**
     * Stores each argument as given. The order must match the call in bind, because adjacent
     * parameters often share a type. For example, swapping statValue2 and statValue3 there would
     * compile but would bind each field to the other text view.
     */
    public DialogShareStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView statLabel1,
            @NonNull AppCompatTextView statValue1, @NonNull ChallengeProgressView challengeProgress,
            @NonNull AppCompatTextView statLabel2, @NonNull AppCompatTextView statValue2,
            @NonNull AppCompatTextView statValue3, @NonNull ConstraintLayout pkLayout1,
            @NonNull PKShareProgressView pkProgress1, @NonNull AppCompatTextView pkLabel1,
            @NonNull PKShareProgressView pkProgress2, @NonNull AppCompatTextView pkLabel2,
            @NonNull BorderShapeableImageView pkAvatar1, @NonNull AppCompatTextView pkName1,
            @NonNull BorderShapeableImageView pkAvatar2, @NonNull AppCompatTextView pkName2,
            @NonNull PKShareProgressView pkProgress3, @NonNull AppCompatTextView pkLabel3,
            @NonNull LinearLayout listLayout1, @NonNull LinearLayout listLayout2) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.statLabel1 = statLabel1;
        this.statValue1 = statValue1;
        this.challengeProgress = challengeProgress;
        this.statLabel2 = statLabel2;
        this.statValue2 = statValue2;
        this.statValue3 = statValue3;
        this.pkLayout1 = pkLayout1;
        this.pkProgress1 = pkProgress1;
        this.pkLabel1 = pkLabel1;
        this.pkProgress2 = pkProgress2;
        this.pkLabel2 = pkLabel2;
        this.pkAvatar1 = pkAvatar1;
        this.pkName1 = pkName1;
        this.pkAvatar2 = pkAvatar2;
        this.pkName2 = pkName2;
        this.pkProgress3 = pkProgress3;
        this.pkLabel3 = pkLabel3;
        this.listLayout1 = listLayout1;
        this.listLayout2 = listLayout2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and only added to parent afterwards. When
        // attachToParent is true, parent must be non-null or addView fails. If bind then throws
        // because a view is missing, the root stays attached to parent.
        View root = inflater.inflate(2131558552, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareStatsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the failing ID in id. For
        // example, if statValue1 is missing, id holds the third ID, and the remaining 17 lookups
        // and the constructor call are skipped. The exception then names that resource.
        missingId: {
            id = 2131363688;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363689;
            AppCompatTextView statLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel1 == null) {
                break missingId;
            }

            id = 2131363690;
            AppCompatTextView statValue1 = ViewBindings.findChildViewById(rootView, id);
            if (statValue1 == null) {
                break missingId;
            }

            id = 2131363691;
            // The generic lookup's result is checked against the declared class at this
            // assignment. A view of another class under this ID throws ClassCastException rather
            // than the missing-view exception.
            ChallengeProgressView challengeProgress = ViewBindings.findChildViewById(rootView, id);
            if (challengeProgress == null) {
                break missingId;
            }

            id = 2131363692;
            AppCompatTextView statLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel2 == null) {
                break missingId;
            }

            id = 2131363693;
            AppCompatTextView statValue2 = ViewBindings.findChildViewById(rootView, id);
            if (statValue2 == null) {
                break missingId;
            }

            id = 2131363694;
            AppCompatTextView statValue3 = ViewBindings.findChildViewById(rootView, id);
            if (statValue3 == null) {
                break missingId;
            }

            id = 2131363695;
            ConstraintLayout pkLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (pkLayout1 == null) {
                break missingId;
            }

            id = 2131363696;
            PKShareProgressView pkProgress1 = ViewBindings.findChildViewById(rootView, id);
            if (pkProgress1 == null) {
                break missingId;
            }

            id = 2131363697;
            AppCompatTextView pkLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (pkLabel1 == null) {
                break missingId;
            }

            id = 2131363698;
            PKShareProgressView pkProgress2 = ViewBindings.findChildViewById(rootView, id);
            if (pkProgress2 == null) {
                break missingId;
            }

            id = 2131363699;
            AppCompatTextView pkLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (pkLabel2 == null) {
                break missingId;
            }

            id = 2131363700;
            BorderShapeableImageView pkAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (pkAvatar1 == null) {
                break missingId;
            }

            id = 2131363701;
            AppCompatTextView pkName1 = ViewBindings.findChildViewById(rootView, id);
            if (pkName1 == null) {
                break missingId;
            }

            id = 2131363702;
            BorderShapeableImageView pkAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (pkAvatar2 == null) {
                break missingId;
            }

            id = 2131363703;
            AppCompatTextView pkName2 = ViewBindings.findChildViewById(rootView, id);
            if (pkName2 == null) {
                break missingId;
            }

            id = 2131363704;
            PKShareProgressView pkProgress3 = ViewBindings.findChildViewById(rootView, id);
            if (pkProgress3 == null) {
                break missingId;
            }

            id = 2131363705;
            AppCompatTextView pkLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (pkLabel3 == null) {
                break missingId;
            }

            id = 2131363706;
            LinearLayout listLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (listLayout1 == null) {
                break missingId;
            }

            // listLayout2 is the last required view. After it is found, every check has passed and
            // the block returns the binding.
            id = 2131363707;
            LinearLayout listLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (listLayout2 == null) {
                break missingId;
            }

            // The root is cast only here, after all 20 lookups succeed. A missing view is
            // therefore always reported before a root that is not a ConstraintLayout, which throws
            // ClassCastException.
            return new DialogShareStatsBinding((ConstraintLayout) rootView, contentLayout,
                    statLabel1, statValue1, challengeProgress, statLabel2, statValue2, statValue3,
                    pkLayout1, pkProgress1, pkLabel1, pkProgress2, pkLabel2, pkAvatar1, pkName1,
                    pkAvatar2, pkName2, pkProgress3, pkLabel3, listLayout1, listLayout2);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a
        // package:type/entry name for the message, and it throws Resources.NotFoundException
        // itself if the ID is unknown. Callers see a NullPointerException for a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
