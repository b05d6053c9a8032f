// Stand-in for the iielse image viewer's VHCustomizer (com.github.iielse.imageviewer.core), because the image
// viewer library is not served. Hooks into each page's view holder.
package com.github.iielse.imageviewer.core;

import androidx.recyclerview.widget.RecyclerView;

public interface VHCustomizer {
    default void initialize(int type, RecyclerView.ViewHolder viewHolder) {
    }

    default void bind(int type, Photo data, RecyclerView.ViewHolder viewHolder) {
    }
}
