/*
 * Draws one filled circle in a configurable color, ringed by a stroke in the app's background
 * color. The attributes must be read before the two paints are created, because the paints copy
 * the color and stroke width at construction and are never updated afterward. onSizeChanged caches
 * the center point that onDraw uses to size and place the circle.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.privimex.beloved.R
import app.extensions.ResourceUtils
import kotlin.math.min

class PolkaDotView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint: Paint
    private val strokePaint: Paint

    private var width: Int = 0
    private var height: Int = 0
    private var centerX: Float = 0F
    private var centerY: Float = 0F

    /**
     * The default stroke width is 1dp, which is used when the attribute is missing.
     */
    private var strokeWidth: Float = ResourceUtils.dpToPx(1).toFloat()
    private var color: Int = Color.BLACK

    init {
        // This call must come first. Otherwise the paints below would copy the default color and
        // stroke width instead of the attribute values.
        readAttributes(attrs)

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@PolkaDotView.color
            style = Paint.Style.FILL
        }
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtils.getColor(R.color.backgroundColor)
            style = Paint.Style.STROKE
            strokeWidth = this@PolkaDotView.strokeWidth
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        getContext().obtainStyledAttributes(attrs, R.styleable.PolkaDotView).apply {
            // If reading fails, the remaining fields keep their defaults and recycle still runs.
            runCatching {
                strokeWidth = getDimension(R.styleable.PolkaDotView_stroke_width,
                        ResourceUtils.dpToPx(1).toFloat())
                color = getColor(R.styleable.PolkaDotView_color, Color.BLACK)
            }
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The radius is inset 1dp from the smaller half-dimension so that the stroke, which is
        // centered on the edge, is not clipped. For example, a 40×30 px view at 3 px per dp gives
        // a center of (20, 15) and a radius of 12.
        val radius = min(centerX, centerY) - ResourceUtils.dpToPx(1)

        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        canvas.drawCircle(centerX, centerY, radius, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h

        // Integer halving drops the half pixel. For example, a width of 41 gives a center x of
        // 20.0.
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
    }
}
