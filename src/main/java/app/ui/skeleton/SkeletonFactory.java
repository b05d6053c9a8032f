/*
 * Public entry point for both skeleton builders, whose constructors are package-private; each call
 * returns a fresh Builder bound to the given view.
 */
package app.ui.skeleton;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SkeletonFactory {
    @NonNull
    public static RecyclerSkeleton.Builder newBuilder(@NonNull RecyclerView recyclerView) {
        return new RecyclerSkeleton.Builder(recyclerView);
    }

    @NonNull
    public static ShimmerPlaceholder.Builder newShimmerBuilder(@NonNull View view) {
        return new ShimmerPlaceholder.Builder(view);
    }
}
