/*
 * Spaces RecyclerView items with a right gap of 12.dpToPx(), leaving the last item flush.
 */
package com.privimex.beloved.feature.today.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx

class WelcomeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition: Int = parent.getChildAdapterPosition(view)
        val itemCount = parent.layoutManager?.itemCount ?: 0
        // With 3 items, positions 0 and 1 get the gap and position 2 gets none; with no layout
        // manager the count is 0 and no item is padded.
        if (adapterPosition < itemCount - 1) {
            outRect.set(0, 0, 12.dpToPx(), 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
