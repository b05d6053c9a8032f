/*
 * Draws a single dashed line through the middle of the view. It is horizontal when orientation is
 * RecyclerView.VERTICAL and vertical otherwise. Values from the XML attributes overwrite the field
 * defaults, and initPaint then copies them into the paint. Changing a property afterwards only
 * affects drawing once initPaint runs again.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ColorUtils2
import com.privimex.beloved.R

class DottedDividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    var orientation: Int = RecyclerView.VERTICAL

    var color: Int = ColorUtils2.getColor(R.color.divider_line)

    /**
     * These initializers run before init, so readAttributes replaces them with the XML value or
     * its own fallback.
     */
    var dashGap = 10

    var dashLength = 5

    var strokeWidth = 5

    /**
     * readAttributes must come first, because initPaint copies the current field values into the
     * paint.
     */
    init {
        readAttributes(attrs)
        initPaint()
    }

    fun initPaint() {
        paint.apply {
            isAntiAlias = true
            color = this@DottedDividerView.color
            style = Paint.Style.STROKE
            strokeWidth = this@DottedDividerView.strokeWidth.toFloat()
            // Example: with the defaults, a 5-pixel dash alternates with a 10-pixel gap, starting
            // at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0f)
        }
    }

    fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, R.styleable.DottedDividerView
        ).apply {
            try {
                dashLength =
                    getDimensionPixelSize(2, 5)
                dashGap = getDimensionPixelSize(1, 10)
                orientation =
                    getInt(4, RecyclerView.VERTICAL)
                color = getColor(
                    0,
                    ColorUtils2.getColor(R.color.divider_line)
                )
                // The fallback here is 1 pixel, not the field's initial 5, so a view built without
                // this attribute draws a 1-pixel line.
                strokeWidth =
                    getDimensionPixelSize(3, 1)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A vertical list needs a horizontal divider, so the line runs across the full width at
        // half the height.
        if (orientation == RecyclerView.VERTICAL) {
            val y = height * 0.5f
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        } else {
            val x = width * 0.5f
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        }
    }
}
