// Stand-in for the iielse image viewer's ViewerCallback (com.github.iielse.imageviewer.core), because the image
// viewer library is not served.
package com.github.iielse.imageviewer.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public interface ViewerCallback {
    /** A page became the current one. */
    default void onPageSelected(int position, RecyclerView.ViewHolder viewHolder) {
    }

    /** The user let go of the photo to close the viewer (here: tapped it). */
    default void onRelease(RecyclerView.ViewHolder viewHolder, View view) {
    }
}
