/*
 * Binds the answers-exchange dialog's layout to fourteen typed fields: the ConstraintLayout root,
 * an inner ConstraintLayout, an icon, a plain View divider and ten text views. inflate builds the
 * tree, attaches it to parent only when asked, and hands it to bind. bind resolves the thirteen
 * children by id in a fixed order and stops with NullPointerException at the first absent one.
 * Fields are final and set only by the constructor.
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

/**
 * 答案交换弹窗 ViewBinding。
 */
public final class DialogAnswersExchangeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class at this id satisfies bind; only View methods are
     * available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView firstText;

    /**
     * Unlike the root, this layout is found by id below rootView, so it is a separate object from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * Ten parameters are AppCompatTextView, ordered as bind finds them: first to third texts, the
     * inner layout, fourth to sixth texts, the icon, the seventh text, three labels, then the
     * divider. A misplaced text argument compiles and silently binds the wrong view.
     */
    public DialogAnswersExchangeBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatTextView firstText,
                                        @NonNull AppCompatTextView secondText,
                                        @NonNull AppCompatTextView thirdText,
                                        @NonNull ConstraintLayout innerLayout,
                                        @NonNull AppCompatTextView fourthText,
                                        @NonNull AppCompatTextView fifthText,
                                        @NonNull AppCompatTextView sixthText,
                                        @NonNull AppCompatImageView iconView,
                                        @NonNull AppCompatTextView seventhText,
                                        @NonNull AppCompatTextView firstLabel,
                                        @NonNull AppCompatTextView secondLabel,
                                        @NonNull AppCompatTextView thirdLabel,
                                        @NonNull View divider) {
        // Assignments follow field declaration order, not parameter order, so match each field to
        // its parameter by name when editing.
        this.rootView = rootView;
        this.divider = divider;
        this.fifthText = fifthText;
        this.firstLabel = firstLabel;
        this.firstText = firstText;
        this.innerLayout = innerLayout;
        this.fourthText = fourthText;
        this.iconView = iconView;
        this.secondLabel = secondLabel;
        this.secondText = secondText;
        this.seventhText = seventhText;
        this.sixthText = sixthText;
        this.thirdLabel = thirdLabel;
        this.thirdText = thirdText;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers skip a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A non-null parent only sets the root's LayoutParams, because the inflater is told not to
     * attach. With attachToParent true, parent must not be null, since addView is called on it.
     * bind runs after attaching, so a failed lookup leaves the root already added.
     */
    @NonNull
    public static DialogAnswersExchangeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(2131558522, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reads no state and builds a fresh binding on each call, so binding the same root twice
     * yields two bindings over the same views.
     */
    @NonNull
    public static DialogAnswersExchangeBinding bind(@NonNull View rootView) {
        int id;
        // Each id is looked up below rootView, and a null result throws at once. Later views are
        // then not examined, so only one missing view is reported per call.
        id = 2131361907;
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            // The message uses the id's resource entry name; if these Resources do not know the
            // id, getResourceName throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361908;
        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361909;
        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361910;
        ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361911;
        AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361912;
        AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
        if (fifthText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361913;
        AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
        if (sixthText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361914;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361915;
        AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
        if (seventhText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361916;
        AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
        if (firstLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361917;
        AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
        if (secondLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131361918;
        AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
        if (thirdLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The divider is found last; because it is typed View, its lookup fails only when no view
        // with this id exists below the root.
        id = 2131364039;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast requires the root to be a ConstraintLayout; the arguments go in the
        // constructor's parameter order.
        return new DialogAnswersExchangeBinding((ConstraintLayout) rootView, firstText,
                secondText, thirdText, innerLayout, fourthText, fifthText, sixthText,
                iconView, seventhText, firstLabel, secondLabel, thirdLabel, divider);
    }
}
