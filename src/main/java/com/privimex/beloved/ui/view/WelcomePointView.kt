/*
 * Draws a row of pointCount filled bars side by side, painting the bar at selectIndex with the
 * active colour and the rest with the inactive colour. onMeasure sizes the view to fit the row,
 * onSizeChanged stores the final height, and onDraw stretches each bar over that height. Colours
 * are copied into the paints only in setupPaints, which init runs once.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.privimex.beloved.R
import app.extensions.ResourceUtils
import app.util.ColorUtils2

@StabilityInferred(parameters = 0)
class WelcomePointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val rect = RectF()
    private val gap = ResourceUtils.getDimension(R.dimen.gap_2dp)
    private val pointWidth = ResourceUtils.getDimension(R.dimen.gap_20dp)
    private val pointHeight = ResourceUtils.getDimension(2131165331)
    private var height = 0
    var pointCount = 3
        private set
    private var activePaint = Paint()
    private var inactivePaint = Paint()
    /**
     * Reassigning this recolours nothing by itself: setupPaints must be called again to copy it
     * into activePaint, then invalidate, because setupPaints does not redraw.
     */
    var activeColor = ColorUtils2.getColor(R.color.deep_link)
    private var inactiveColor = ColorUtils2.getColor(R.color.contentTertiary)

    init {
        setupPaints()
    }

    fun setupPaints() {
        activePaint.apply {
            isAntiAlias = true
            isDither = true
            color = activeColor
            style = Paint.Style.FILL
        }
        inactivePaint.apply {
            isAntiAlias = true
            isDither = true
            color = inactiveColor
            style = Paint.Style.FILL
        }
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = 0f
        val bottom = height * 1.0f
        for (i in 0..<pointCount) {
            // Bars start at x = 0 and step by pointWidth + gap, so with 20 px bars and 2 px gaps
            // bar i = 2 spans 44 to 64 px.
            val left = (i * (pointWidth + gap))
            val right = left + pointWidth
            rect.set(left, top, right, bottom)
            if (i == selectIndex) {
                canvas.drawRect(rect, activePaint)
            } else {
                canvas.drawRect(rect, inactivePaint)
            }
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        val heightMode = MeasureSpec.getMode(newHeightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // This local holds the length of the whole row and feeds the width spec, while width holds
        // the bar thickness and feeds the height spec; three 20 px bars with 2 px gaps give 64 px,
        // and any mode other than EXACTLY, including AT_MOST, is replaced by these exact sizes.
        val height = ((pointCount * pointWidth) + ((pointCount - 1) * gap)).toInt()
        val width = pointHeight.toInt()

        if (heightMode != MeasureSpec.EXACTLY) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                paddingTop + paddingBottom + width, MeasureSpec.EXACTLY
            )
        }
        var newWidthMeasureSpec = widthMeasureSpec
        if (widthMode != MeasureSpec.EXACTLY) {
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                paddingLeft + paddingRight + height, MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h
    }

    var selectIndex = 0
        set(value) {
            // Indices past the last bar are ignored and the old selection kept; a negative value
            // is stored and leaves every bar inactive.
            if (value > pointCount - 1) return
            field = value
            invalidate()
        }
}
