/*
 * Draws a row of page-indicator dots in which the dot at currentIndex uses the active color and
 * the rest use the inactive color. Setting maxCount hides the view when there are fewer than two
 * dots; otherwise it shows the view and requests a new layout. onMeasure sizes the view to exactly
 * fit the dots, and onDraw lays them out left to right.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.extensions.ResourceUtils
import app.util.ColorUtils2
import com.privimex.beloved.R

class DotIndicatorView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    companion object {
        /**
         * Fallbacks used when the layout XML omits the matching styled attributes.
         */
        private val DEFAULT_DOT_SIZE = ResourceUtils.dpToPx(6).toFloat()
        private val DEFAULT_DOT_SPACING = ResourceUtils.dpToPx(8).toFloat()
        private val DEFAULT_ACTIVE_COLOR = ColorUtils2.getColor(R.color.main_color)
        private val DEFAULT_INACTIVE_COLOR = ColorUtils2.getColor(R.color.bubble_other)
    }

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private var dotSize = 0f
    private var dotSpacing = 0f
    /**
     * An index outside 0 until maxCount leaves every dot drawn with the inactive paint.
     */
    var currentIndex = 0
        set(value) {
            field = value
            invalidate()
        }
    var maxCount = 0
        set(value) {
            field = value
            // A single dot or none carries no information, so the view is removed from layout
            // instead.
            if (value < 2) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                requestLayout()
                invalidate()
            }
        }

    init {
        // The attribute indices follow the order of the DotIndicatorView styleable entries;
        // recycle runs in finally so the TypedArray is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.DotIndicatorView, 0, 0).apply {
            try {
                dotSize = getDimension(2, DEFAULT_DOT_SIZE)
                dotSpacing = getDimension(0, DEFAULT_DOT_SPACING)
                activePaint.color = getColor(1, DEFAULT_ACTIVE_COLOR)
                inactivePaint.color = getColor(3, DEFAULT_INACTIVE_COLOR)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maxCount < 2) return
        // Example: with dotSize 12 and dotSpacing 16, dot 2 is centered at x = 2 × 28 + 6 = 62,
        // and every dot is centered at y = 6 with radius 6.
        for (index in 0 until maxCount) {
            canvas.drawCircle(
                index * (dotSize + dotSpacing) + dotSize / 2,
                dotSize / 2,
                dotSize / 2,
                if (currentIndex == index) activePaint else inactivePaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxCount < 2) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Example: 3 dots of size 12 with spacing 16 give a width of 36 + 32 = 68 and a height of
        // 12, ignoring the parent's measure specs.
        val width = maxCount * dotSize + (maxCount - 1) * dotSpacing
        setMeasuredDimension(width.toInt(), dotSize.toInt())
    }
}
