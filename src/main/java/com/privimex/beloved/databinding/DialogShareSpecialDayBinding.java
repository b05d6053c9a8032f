/*
 * Binds a dialog layout to typed, final references: the root ConstraintLayout plus 29 descendant
 * views that bind looks up by resource ID. inflate builds the tree from one fixed layout resource
 * without attaching it, adds it to the parent on request, and then delegates to bind. bind checks
 * each view in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. Otherwise bind hands every reference to the constructor, which only stores them. The
 * root is exposed twice, as rootView and as layoutOne; contentLayout is a separate descendant.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.view.BorderShapeableImageView;
import com.privimex.beloved.ui.view.ColorfulTextView;
import com.privimex.beloved.ui.view.ShadowFrameLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;
import com.privimex.beloved.ui.widget.shape.ShapeView;

import eightbitlab.com.blurview.BlurView;

public final class DialogShareSpecialDayBinding implements ViewBinding {
    /**
     * Same object as layoutOne, because bind passes the cast root for both of these constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeView shapeView1;

    @NonNull
    public final ShapeView shapeView2;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ShadowFrameLayout shadowFrame;

    /**
     * Unlike the root, this is a distinct descendant view found by its own ID.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final BorderShapeableImageView borderImage1;

    @NonNull
    public final AppCompatTextView titleText1;

    @NonNull
    public final BorderShapeableImageView borderImage2;

    @NonNull
    public final AppCompatTextView titleText2;

    @NonNull
    public final AppCompatImageView iconImage1;

    @NonNull
    public final ShapeTextView shapeLabel;

    @NonNull
    public final ShapeableImageView avatarImage2;

    /**
     * Taken from the root by a cast rather than by an ID lookup, so it can never trigger the
     * missing-view exception.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ShapeConstraintLayout shapeLayout1;

    @NonNull
    public final AppCompatImageView iconImage2;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final ShapeConstraintLayout shapeLayout2;

    @NonNull
    public final AppCompatImageView iconImage3;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final ColorfulTextView colorfulText1;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView textEight;

    @NonNull
    public final ColorfulTextView colorfulText2;

    @NonNull
    public final AppCompatTextView textNine;

    @NonNull
    public final AppCompatTextView textTen;

    @NonNull
    public final ColorfulTextView colorfulText3;

    /**
     * Declared as a plain View, so, unlike the other fields, any view class found under its ID is
     * accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * Stores each argument unchanged. The parameter order must match the argument order in bind,
     * because many neighbouring parameters share a type. For example, swapping textFour and
     * textFive in the call would still compile but would bind each field to the other view. Adding
     * a view needs a field, a parameter here, and a lookup in bind.
     */
    public DialogShareSpecialDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeView shapeView1, @NonNull ShapeView shapeView2,
            @NonNull BlurView blurView, @NonNull ShadowFrameLayout shadowFrame,
            @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
            @NonNull BorderShapeableImageView borderImage1, @NonNull AppCompatTextView titleText1,
            @NonNull BorderShapeableImageView borderImage2, @NonNull AppCompatTextView titleText2,
            @NonNull AppCompatImageView iconImage1, @NonNull ShapeTextView shapeLabel,
            @NonNull ShapeableImageView avatarImage2, @NonNull ConstraintLayout layoutOne,
            @NonNull ShapeConstraintLayout shapeLayout1, @NonNull AppCompatImageView iconImage2,
            @NonNull AppCompatTextView textThree, @NonNull ShapeConstraintLayout shapeLayout2,
            @NonNull AppCompatImageView iconImage3, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
            @NonNull ColorfulTextView colorfulText1, @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatTextView textEight, @NonNull ColorfulTextView colorfulText2,
            @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen,
            @NonNull ColorfulTextView colorfulText3, @NonNull View dividerView) {
        this.rootView = rootView;
        this.shapeView1 = shapeView1;
        this.shapeView2 = shapeView2;
        this.blurView = blurView;
        this.shadowFrame = shadowFrame;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.borderImage1 = borderImage1;
        this.titleText1 = titleText1;
        this.borderImage2 = borderImage2;
        this.titleText2 = titleText2;
        this.iconImage1 = iconImage1;
        this.shapeLabel = shapeLabel;
        this.avatarImage2 = avatarImage2;
        this.layoutOne = layoutOne;
        this.shapeLayout1 = shapeLayout1;
        this.iconImage2 = iconImage2;
        this.textThree = textThree;
        this.shapeLayout2 = shapeLayout2;
        this.iconImage3 = iconImage3;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.colorfulText1 = colorfulText1;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.colorfulText2 = colorfulText2;
        this.textNine = textNine;
        this.textTen = textTen;
        this.colorfulText3 = colorfulText3;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root ConstraintLayout, the same object that layoutOne holds.
        return rootView;
    }

    @NonNull
    public static DialogShareSpecialDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558551, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required view, bind throws and inflate fails the same way. When
        // attachToParent is true, the root has already been added to parent at that point.
        return bind(root);
    }

    @NonNull
    public static DialogShareSpecialDayBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before the lookup, so a null result breaks out with that
        // ID still in id. For example, if shapeView2 is absent, id holds the second ID, and the
        // remaining 27 lookups and the constructor call are skipped. The message then names
        // shapeView2's resource.
        missingId: {
            id = 2131363102;
            // The lookup is generic, so the declared class is enforced at the assignment. If the
            // view under this ID is of another class, the assignment throws ClassCastException
            // instead of the missing-view exception.
            ShapeView shapeView1 = ViewBindings.findChildViewById(rootView, id);
            if (shapeView1 == null) {
                break missingId;
            }

            id = 2131363275;
            ShapeView shapeView2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeView2 == null) {
                break missingId;
            }

            id = 2131363668;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = 2131363669;
            ShadowFrameLayout shadowFrame = ViewBindings.findChildViewById(rootView, id);
            if (shadowFrame == null) {
                break missingId;
            }

            id = 2131363671;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363672;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131363673;
            BorderShapeableImageView borderImage1 = ViewBindings.findChildViewById(rootView, id);
            if (borderImage1 == null) {
                break missingId;
            }

            id = 2131363674;
            AppCompatTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
            if (titleText1 == null) {
                break missingId;
            }

            id = 2131363675;
            BorderShapeableImageView borderImage2 = ViewBindings.findChildViewById(rootView, id);
            if (borderImage2 == null) {
                break missingId;
            }

            id = 2131363676;
            AppCompatTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
            if (titleText2 == null) {
                break missingId;
            }

            id = 2131363677;
            AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage1 == null) {
                break missingId;
            }

            id = 2131363678;
            ShapeTextView shapeLabel = ViewBindings.findChildViewById(rootView, id);
            if (shapeLabel == null) {
                break missingId;
            }

            id = 2131363679;
            ShapeableImageView avatarImage2 = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage2 == null) {
                break missingId;
            }

            // The root view is also exposed as its own field.
            ConstraintLayout layoutOne = (ConstraintLayout) rootView;

            // The root cast just above runs only after the first 13 lookups succeed. A missing
            // earlier view is therefore reported first, and a root that is not a ConstraintLayout
            // fails with ClassCastException only after those lookups.
            id = 2131363681;
            ShapeConstraintLayout shapeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout1 == null) {
                break missingId;
            }

            id = 2131363682;
            AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage2 == null) {
                break missingId;
            }

            id = 2131363683;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131363684;
            ShapeConstraintLayout shapeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout2 == null) {
                break missingId;
            }

            id = 2131363685;
            AppCompatImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage3 == null) {
                break missingId;
            }

            id = 2131363686;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131363687;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131363884;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = 2131363885;
            ColorfulTextView colorfulText1 = ViewBindings.findChildViewById(rootView, id);
            if (colorfulText1 == null) {
                break missingId;
            }

            id = 2131363892;
            AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = 2131363893;
            AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = 2131363894;
            ColorfulTextView colorfulText2 = ViewBindings.findChildViewById(rootView, id);
            if (colorfulText2 == null) {
                break missingId;
            }

            id = 2131363897;
            AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = 2131363898;
            AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = 2131363899;
            ColorfulTextView colorfulText3 = ViewBindings.findChildViewById(rootView, id);
            if (colorfulText3 == null) {
                break missingId;
            }

            // dividerView is the last required view. Once it is found, every check has passed and
            // the block returns, so the code after the block runs only after a break.
            id = 2131363955;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // layoutOne is passed as both the first and the fifteenth argument, which makes
            // rootView and layoutOne the same object.
            return new DialogShareSpecialDayBinding(layoutOne, shapeView1,
                    shapeView2, blurView, shadowFrame, contentLayout, avatarImage, borderImage1,
                    titleText1, borderImage2, titleText2, iconImage1, shapeLabel, avatarImage2,
                    layoutOne, shapeLayout1, iconImage2, textThree, shapeLayout2, iconImage3,
                    textFour, textFive, textSix, colorfulText1, textSeven, textEight,
                    colorfulText2, textNine, textTen, colorfulText3, dividerView);
        }
        // The exception type is NullPointerException even though nothing was dereferenced, so a
        // caller that handles a missing view must catch that type. getResourceName itself throws
        // Resources.NotFoundException if the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
