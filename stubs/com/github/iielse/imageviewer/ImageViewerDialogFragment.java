// Stand-in for the iielse image viewer's ImageViewerDialogFragment (com.github.iielse.imageviewer), because the
// image viewer library is not served. A full-screen dialog that lays out the photos as swipeable pages (the
// app's ImageLoader fills each page), with the overlay view on top. Tapping a page reports onRelease; the
// activity's ImageViewerActionViewModel.dismiss() closes it. The zoom and drag animations are not rebuilt.
package com.github.iielse.imageviewer;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.SimpleDataProvider;
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder;
import java.util.Collections;
import java.util.List;

public class ImageViewerDialogFragment extends DialogFragment {

    /** Makes the fragment that ImageViewerBuilder.show() opens. */
    public static class Factory {
        public ImageViewerDialogFragment build() {
            return new ImageViewerDialogFragment();
        }
    }

    private static final int TYPE_SUBSAMPLING = 2;

    private ImageViewerBuilder.Components components;
    private ViewPager2 pager;
    private Integer dismissCountAtOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        components = ImageViewerBuilder.current;
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        FrameLayout body = new FrameLayout(inflater.getContext());
        int bodyId = getResources().getIdentifier("layout_body", "id", inflater.getContext().getPackageName());
        if (bodyId != 0) {
            body.setId(bodyId);
        }
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager = new ViewPager2(inflater.getContext());
        body.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (components != null && components.overlayCustomizer != null) {
            View overlay = components.overlayCustomizer.provideView(root);
            if (overlay != null) {
                root.addView(overlay);
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (components == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Only the initial list is loaded, so the pager never grows; the library also pages in
        // more photos before and after the current ones through the provider's loadBefore and
        // loadAfter.
        List<Photo> photos = components.dataProvider == null
                ? Collections.emptyList() : components.dataProvider.loadInitial();
        pager.setAdapter(new PageAdapter(photos));
        // Only page selection reaches the ViewerCallback here; the library also reports the
        // initial view holder, page scrolls and scroll-state changes through the same callback.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pager.post(() -> {
                    RecyclerView.ViewHolder holder = findHolder(position);
                    if (holder != null && components.viewerCallback != null) {
                        components.viewerCallback.onPageSelected(position, holder);
                    }
                });
            }
        });
        if (components.dataProvider instanceof SimpleDataProvider) {
            int start = photos.indexOf(((SimpleDataProvider) components.dataProvider).getClicked());
            if (start > 0) {
                pager.setCurrentItem(start, false);
            }
        }
        ImageViewerActionViewModel actions =
                new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class);
        dismissCountAtOpen = actions.getDismissCount().getValue();
        actions.getDismissCount().observe(getViewLifecycleOwner(), count -> {
            if (count != null && !count.equals(dismissCountAtOpen)) {
                dismissAllowingStateLoss();
            }
        });
    }

    private RecyclerView.ViewHolder findHolder(int position) {
        View child = pager.getChildAt(0);
        return child instanceof RecyclerView
                ? ((RecyclerView) child).findViewHolderForAdapterPosition(position) : null;
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Photo> photos;

        PageAdapter(List<Photo> photos) {
            this.photos = photos;
        }

        @Override
        public int getItemViewType(int position) {
            return photos.get(position).itemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Only the subsampling type gets its own holder, and every other item type falls back
            // to a plain ImageView, where the library uses dedicated holders for its other item
            // types.
            if (viewType == TYPE_SUBSAMPLING) {
                holder = new SubsamplingViewHolder(parent);
            } else {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder = new RecyclerView.ViewHolder(imageView) {
                };
            }
            if (components.vhCustomizer != null) {
                components.vhCustomizer.initialize(viewType, holder);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Photo photo = photos.get(position);
            if (holder instanceof SubsamplingViewHolder) {
                components.imageLoader.load(((SubsamplingViewHolder) holder).getBinding().subsamplingView, photo,
                        holder);
            } else {
                components.imageLoader.load((ImageView) holder.itemView, photo, holder);
            }
            if (components.vhCustomizer != null) {
                components.vhCustomizer.bind(holder.getItemViewType(), photo, holder);
            }
            holder.itemView.setOnClickListener(v -> {
                if (components.viewerCallback != null) {
                    components.viewerCallback.onRelease(holder, v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
