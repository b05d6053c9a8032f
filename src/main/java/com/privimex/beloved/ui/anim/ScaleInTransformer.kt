package com.privimex.beloved.ui.anim

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks a page as it moves away from the centre: full size at position 0, minScale from one
 * page away on.
 */
class ScaleInTransformer(private val minScale: Float) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scale = 1f - abs(position).coerceAtMost(1f) * (1f - minScale)
        page.scaleX = scale
        page.scaleY = scale
    }
}
