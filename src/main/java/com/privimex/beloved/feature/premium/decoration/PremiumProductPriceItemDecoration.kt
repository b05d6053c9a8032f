/*
 * Adds a fixed gap below every item, 3dp unless another spacing in pixels is passed. Items get no
 * offset on the left, right or top.
 */
package com.privimex.beloved.feature.premium.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx

class PremiumProductPriceItemDecoration(
    val spacing: Int = 3.dpToPx()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = 0
        outRect.top = 0
        outRect.right = 0
        outRect.bottom = spacing
    }
}
