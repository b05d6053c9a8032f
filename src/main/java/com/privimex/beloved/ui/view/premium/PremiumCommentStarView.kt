/*
 * Shows a row of one to five outlined star icons for a rating. setRating clears the row and then
 * calls addStar once per star, so calling it again replaces the row rather than appending to it.
 */
package com.privimex.beloved.ui.view.premium

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.privimex.beloved.R
import app.extensions.ResourceUtils

class PremiumCommentStarView
(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs
) {

    init {
        orientation = HORIZONTAL
    }

    // Each star is a 22dp square image, and every star except the first gets an 8dp start margin,
    // so the row has no leading gap.
    fun addStar(isFirst: Boolean) {
        val context: Context = getContext()
        val iv: AppCompatImageView = AppCompatImageView(context)
        iv.setImageResource(R.drawable.ic_star_ffe461_outlined_color)
        val sizePx = ResourceUtils.dpToPx(22)
        val params = LayoutParams(
            sizePx,
            sizePx
        )
        params.marginStart = if (isFirst) 0 else ResourceUtils.dpToPx(8)
        addView(iv, params)
    }

    fun setRating(ratingValue: Int) {
        removeAllViews()
        // The rating is clamped to 1..5: zero or a negative value shows one star, and 7 shows
        // five.
        val count = ratingValue.coerceAtLeast(1).coerceAtMost(5)
        for (i in 0 until count) {
            addStar(i == 0)
        }
    }
}
