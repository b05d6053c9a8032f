/*
 * Temporarily replaces a view, inside its own parent, with a placeholder inflated from a layout
 * resource, then restores it. show inflates the placeholder and hands it to a ViewReplacer made
 * for the same view, and hide stops any shimmer before that replacer puts the original back. When
 * built with autoStart, the placeholder is wrapped in an animated ShimmerLayout that uses the
 * configured colour, angle and duration. Otherwise it is inflated plainly, and those three
 * settings go unused.
 */
package app.ui.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.skeleton.ShimmerLayout;

public class ShimmerPlaceholder {

    private final int duration;
    private final int color;
    /**
     * Copied from the Builder's autoStart flag; selects the ShimmerLayout path in
     * createPlaceholder.
     */
    private final boolean inflateInParent;

    private final int angle;

    private final int layoutRes;
    private final View view;
    private final ViewReplacer swapper;

    private ShimmerPlaceholder(Builder builder) {
        view = Builder.getView(builder);
        layoutRes = Builder.getLayoutRes(builder);
        inflateInParent = Builder.isAutoStart(builder);
        duration = Builder.getDuration(builder);
        angle = Builder.getAngle(builder);
        color = Builder.getColor(builder);
        // Created once per placeholder, so repeated show and hide calls reuse the same remembered
        // parent and position.
        swapper = new ViewReplacer(Builder.getView(builder));
    }

    @Nullable
    private View createPlaceholder() {
        final ViewParent parent = view.getParent();
        // A view with no parent has nowhere to put a placeholder, so show does nothing in that
        // case.
        if (parent == null)
            return null;

        final ViewGroup parentView = (ViewGroup) parent;
        if (inflateInParent) {
            return createShimmer(parentView);
        } else {
            // attachToRoot is false, so the parent only supplies layout params and the
            // ViewReplacer does the actual insertion.
            return LayoutInflater.from(view.getContext()).inflate(layoutRes, parentView, false);
        }
    }

    /**
     * The shimmer is stopped only when the replacement is a ShimmerLayout, i.e. when built with autoStart.
     */
    public void hide() {
        if (swapper.getReplacement() instanceof ShimmerLayout) {
            ((ShimmerLayout) swapper.getReplacement()).stopShimmerAnimation();
        }
        swapper.restore();
    }

    public void show() {
        // Views that are hidden or gone are left alone, and no placeholder is inflated.
        if (view.getVisibility() != View.VISIBLE)
            return;

        View placeholder = createPlaceholder();

        if (placeholder == null)
            return;

        swapper.replaceWith(placeholder);
    }

    @NonNull
    private ShimmerLayout createShimmer(ViewGroup parentView) {
        // The item_shimmer layout's root must be a ShimmerLayout, or this cast throws
        // ClassCastException.
        ShimmerLayout shimmer = (ShimmerLayout) LayoutInflater.from(
                view.getContext()
        ).inflate(R.layout.item_shimmer, parentView, false);

        shimmer.setShimmerColor(color);
        shimmer.setShimmerAngle(angle);

        shimmer.setShimmerAnimationDuration(duration);

        View placeholder =
                LayoutInflater.from(view.getContext()).inflate(layoutRes, shimmer, false);
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        if (layoutParams != null)
            shimmer.setLayoutParams(layoutParams);

        shimmer.addView(placeholder);
        // Ties start and stop to window attach and detach, so they run again each time the wrapper is
        // re-added or removed.
        shimmer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                shimmer.startShimmerAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                shimmer.stopShimmerAnimation();
            }
        });

        // Started now as well as on attach, which covers the time before the wrapper reaches a
        // window.
        shimmer.startShimmerAnimation();
        return shimmer;
    }

    public static class Builder {
        private final View view;

        /**
         * Has no default, so it must be set to a valid layout before show, which inflates it on
         * every call.
         */
        private int layoutRes;
        private boolean autoStart = true;
        private int duration = 1000;
        private int angle = 20;
        private int color;

        /**
         * Package-private, so other packages get a Builder through
         * SkeletonFactory.newShimmerBuilder.
         */
        Builder(@NonNull View view) {
            this.view = view;
            // The default shimmer colour is read from a colour resource using the view's context.
            this.color = ContextCompat.getColor(view.getContext(), R.color.home_theme_700);
        }

        public Builder setAngle(@IntRange(from = 0, to = 30) int angle) {
            this.angle = angle;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public ShimmerPlaceholder build() {
            return new ShimmerPlaceholder(this);
        }

        static boolean isAutoStart(Builder builder) {
            return builder.autoStart;
        }

        static int getAngle(Builder builder) {
            return builder.angle;
        }

        static int getDuration(Builder builder) {
            return builder.duration;
        }

        static int getLayoutRes(Builder builder) {
            return builder.layoutRes;
        }

        static View getView(Builder builder) {
            return builder.view;
        }

        static int getColor(Builder builder) {
            return builder.color;
        }
    }

}
