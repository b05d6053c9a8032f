/*
 * Adds a fixed left gap before every row of the memory strip except the first, so that the rows
 * are spaced apart with no leading gap.
 */
package com.privimex.beloved.feature.challenge.binder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.ResourceUtils

class ChallengeMemoryMuseumViewItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = if (parent.getChildAdapterPosition(view) > 0) ResourceUtils.getDimensionPixelSize(2131165420) else 0
    }
}
