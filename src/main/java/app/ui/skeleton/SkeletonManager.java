/*
 * Lazily created singleton that wires the skeleton builders with fixed settings: it builds a
 * RecyclerSkeleton cached on the RecyclerView's tag, and a plain ShimmerPlaceholder.
 */
package app.ui.skeleton;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privimex.beloved.R;

public class SkeletonManager {
    private static SkeletonManager instance;

    public static SkeletonManager getInstance() {
        if (instance == null) {
            synchronized (SkeletonManager.class) {
                if (instance == null)
                    instance = new SkeletonManager();
            }
        }
        return instance;
    }

    public RecyclerSkeleton apply(
            RecyclerView recyclerView,
                                  int layoutResId,
                                  RecyclerView.Adapter adapter) {
        // Uses a default of ten placeholder rows.
        return applySkeleton(recyclerView, adapter, layoutResId, 10);
    }

    public RecyclerSkeleton applySkeleton(
            RecyclerView recyclerView,
                                           RecyclerView.Adapter adapter,
                                           int layoutResId,
                                           int itemCount) {
        // A null RecyclerView yields null instead of a skeleton.
        if (recyclerView == null)
            return null;

        // Once a skeleton is stored on the view, later calls return it and ignore the new adapter,
        // layout and item count.
        if (recyclerView.getTag(R.id.app_feature_post_skeleton_recycler_view) != null)
            return (RecyclerSkeleton) recyclerView.getTag(R.id.app_feature_post_skeleton_recycler_view);

        AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down);

        // Shimmer is off and animated is on, so showSkeleton freezes the RecyclerView's layout.
        final RecyclerSkeleton skeletonManager = SkeletonFactory.newBuilder(recyclerView)
                .setAdapter(adapter)
                .setLayoutRes(layoutResId)
                .setShowShimmer(false)
                .setAngle(30)
                .setAnimated(true)
                .setDuration(1200)
                .setItemCount(itemCount)
                .build();

        // Storing the skeleton in the tag lets the check above return it on later calls.
        recyclerView.setTag(R.id.app_feature_post_skeleton_recycler_view, skeletonManager);

        return skeletonManager;
    }

    @NonNull
    public ShimmerPlaceholder shimmer(@NonNull View view, int layoutRes) {
        // With autoStart false, show inflates layoutRes directly without a ShimmerLayout, so the
        // angle and duration set here have no visible effect.
        return SkeletonFactory.newShimmerBuilder(view)
                .setLayoutRes(layoutRes)
                .setAutoStart(false)
                .setAngle(30)
                .setDuration(1200)
                .build();
    }
}
