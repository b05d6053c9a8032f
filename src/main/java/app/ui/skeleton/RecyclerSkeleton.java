/*
 * Swaps a RecyclerView's adapter for a placeholder SkeletonAdapter and later swaps the original
 * adapter back. The nested Builder collects settings with defaults, and the private constructor
 * copies them once into a new SkeletonAdapter, so later Builder changes do not affect an instance
 * that is already built. showSkeleton and restoreAdapter both act on the one RecyclerView held
 * from construction.
 */
package app.ui.skeleton;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.skeleton.SkeletonAdapter;

public class RecyclerSkeleton {

    private final RecyclerView recyclerView;
    /**
     * Whatever the Builder held, which is null if setAdapter was never called; restoreAdapter puts
     * it back.
     */
    private final RecyclerView.Adapter originalAdapter;
    private final SkeletonAdapter skeletonAdapter;
    /**
     * Taken from the Builder's animated flag; decides whether showSkeleton freezes the layout.
     */
    private final boolean lockLayout;

    private RecyclerSkeleton(Builder builder) {
        recyclerView = Builder.getRecyclerView(builder);
        originalAdapter = Builder.getAdapter(builder);

        skeletonAdapter = new SkeletonAdapter();
        skeletonAdapter.setItemCount(Builder.getItemCount(builder));
        skeletonAdapter.setLayoutReference(Builder.getLayoutRes(builder));
        skeletonAdapter.setShimmer(Builder.isShowShimmer(builder));
        skeletonAdapter.setShimmerColor(Builder.getShimmerColor(builder));
        skeletonAdapter.setShimmerAngle(Builder.getAngle(builder));
        skeletonAdapter.setShimmerDuration(Builder.getDuration(builder));

        lockLayout = Builder.isAnimated(builder);
    }

    public void showSkeleton() {
        recyclerView.setAdapter(skeletonAdapter);
        // The freeze is only attempted outside a layout pass and only when lockLayout is set; the
        // adapter swap above happens either way.
        if (!recyclerView.isComputingLayout() && lockLayout) {
            recyclerView.setLayoutFrozen(true);
        }
    }

    public void restoreAdapter() {
        // Swaps back only while a SkeletonAdapter is installed, so a second call, or a call after
        // another adapter was set, leaves the current adapter in place.
        if (recyclerView.getAdapter() instanceof SkeletonAdapter) {
            recyclerView.setAdapter(originalAdapter);
        }
    }

    /**
     * Defaults are ten items, shimmer shown, the item_skeleton layout, animated, duration 1000 and
     * angle 20, plus a shimmer colour read from a colour resource when the Builder is constructed.
     */
    public static class Builder {
        private int shimmerColor;
        private int itemCount = 10;
        private boolean showShimmer = true;
        private int layoutRes = R.layout.item_skeleton;
        private boolean animated = true;
        private int duration = 1000;
        private int angle = 20;
        private RecyclerView.Adapter adapter;
        private final RecyclerView recyclerView;

        /**
         * Package-private, so code outside this package gets a Builder through
         * SkeletonFactory.newBuilder.
         */
        Builder(@NonNull RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            this.shimmerColor = ContextCompat.getColor(recyclerView.getContext(), R.color.home_theme_700);
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * The annotation only flags out-of-range values to lint; nothing here clamps the angle.
         */
        public Builder setAngle(@IntRange(from = 0, to = 30) int angle) {
            this.angle = angle;
            return this;
        }

        public Builder setItemCount(int count) {
            this.itemCount = count;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setShowShimmer(boolean showShimmer) {
            this.showShimmer = showShimmer;
            return this;
        }

        public RecyclerSkeleton build() {
            return new RecyclerSkeleton(this);
        }

        /**
         * These static accessors let the outer constructor read the Builder's private fields one
         * at a time.
         */
        static RecyclerView getRecyclerView(Builder builder) {
            return builder.recyclerView;
        }

        static RecyclerView.Adapter getAdapter(Builder builder) {
            return builder.adapter;
        }

        static int getShimmerColor(Builder builder) {
            return builder.shimmerColor;
        }

        static int getItemCount(Builder builder) {
            return builder.itemCount;
        }

        static boolean isShowShimmer(Builder builder) {
            return builder.showShimmer;
        }

        static int getLayoutRes(Builder builder) {
            return builder.layoutRes;
        }

        static boolean isAnimated(Builder builder) {
            return builder.animated;
        }

        static int getDuration(Builder builder) {
            return builder.duration;
        }

        static int getAngle(Builder builder) {
            return builder.angle;
        }
    }
}
