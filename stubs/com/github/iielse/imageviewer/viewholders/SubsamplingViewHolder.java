// Stand-in for the iielse image viewer's SubsamplingViewHolder (com.github.iielse.imageviewer.viewholders),
// because the image viewer library is not served. A page that shows a large photo by subsampling.
package com.github.iielse.imageviewer.viewholders;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class SubsamplingViewHolder extends RecyclerView.ViewHolder {

    /** The page's views: a FrameLayout root holding the subsampling view. */
    public static class Binding implements ViewBinding {
        private final FrameLayout root;
        public final SubsamplingScaleImageView subsamplingView;

        Binding(FrameLayout root, SubsamplingScaleImageView subsamplingView) {
            this.root = root;
            this.subsamplingView = subsamplingView;
        }

        @Override
        public FrameLayout getRoot() {
            return root;
        }
    }

    private final Binding binding;

    public SubsamplingViewHolder(ViewGroup parent) {
        this(create(parent));
    }

    private SubsamplingViewHolder(Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static Binding create(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        SubsamplingScaleImageView view = new SubsamplingScaleImageView(parent.getContext());
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Binding(root, view);
    }

    public Binding getBinding() {
        return binding;
    }
}
