/*
 * Draws a circular progress ring sized to the smaller canvas side. Colors and stroke width come
 * from styled attributes, with orange and 0 as fallbacks; setProgress clamps the value and
 * invalidates. At 0 progress, onDraw draws a plain circle in the background color. Otherwise it
 * draws a ring in the ring color, with a clockwise arc in the progress color on top starting from
 * the top.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.privimex.beloved.R
import kotlin.math.max
import kotlin.math.min
import app.util.ColorUtils2

class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var progress = 0
    private var backgroundColor = ColorUtils2.getColor(R.color.accentOrange)
    private var ringColor = ColorUtils2.getColor(R.color.accentOrange)
    private var progressColor = ColorUtils2.getColor(R.color.accentOrange)
    private var strokeWidth = 0f

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0)

        try {
            // Attributes are read by index: 3 background, 1 ring, 0 progress, 2 stroke width.
            this.backgroundColor = attributes.getColor(3, this.backgroundColor)
            this.ringColor = attributes.getColor(1, this.ringColor)
            this.progressColor = attributes.getColor(0, this.progressColor)
            this.strokeWidth = attributes.getDimension(2, this.strokeWidth)
        } finally {
            attributes.recycle()
        }

        // The stroke width is set only here; nothing later changes it.
        this.paint.strokeWidth = this.strokeWidth
    }

    fun setProgress(progress: Int) {
        // Values are kept in 0..100, so 150 draws a full ring and -5 draws the empty state.
        this.progress = min(100, max(progress, 0))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without a stroke width attribute, nothing is drawn.
        if (this.strokeWidth <= 0) {
            return
        }

        val size = min(canvas.width, canvas.height).toFloat()
        val radius = size / 2f

        when (this.progress) {
            0 -> {
                this.paint.color = this.backgroundColor
                // The radius is inset by half the stroke so the stroke stays inside the bounds.
                canvas.drawCircle(
                    canvas.width / 2f,
                    canvas.height / 2f,
                    radius - this.strokeWidth / 2f,
                    this.paint
                )
            }

            else -> {
                this.paint.color = this.ringColor

                canvas.drawCircle(
                    canvas.width / 2f,
                    canvas.height / 2f,
                    radius - this.strokeWidth / 2f,
                    this.paint
                )

                this.paint.color = this.progressColor
                // Example: progress 25 sweeps 90 degrees, a quarter of the ring.
                val angle = 360f * (this.progress / 100f)

                // The arc's box is the centered square inset by half the stroke, matching the
                // ring's circle; -90 starts the sweep at the top.
                canvas.drawArc(
                    (canvas.width - size) / 2f + this.strokeWidth / 2f,
                    (canvas.height - size) / 2f + this.strokeWidth / 2f,
                    (canvas.width + size) / 2f - this.strokeWidth / 2f,
                    (canvas.height + size) / 2f - this.strokeWidth / 2f,
                    -90f,
                    angle,
                    false,
                    this.paint
                )
            }
        }
    }
}
