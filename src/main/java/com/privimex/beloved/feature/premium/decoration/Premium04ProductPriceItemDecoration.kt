/*
 * Gives each item except the last a 16dp right gap, so space appears only between neighbours; with
 * three items, positions 0 and 1 get 16dp and position 2 gets none.
 */
package com.privimex.beloved.feature.premium.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx

class Premium04ProductPriceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view being removed reports position -1. That is below count - 1 whenever items exist,
        // so it keeps the gap.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // With no layout manager the count is 0, so no position passes the check and every offset
        // is zero.
        val adapter = parent.layoutManager?.itemCount?:0
        if (childAdapterPosition<adapter-1){
            outRect.set(0, 0, 16.dpToPx(), 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
