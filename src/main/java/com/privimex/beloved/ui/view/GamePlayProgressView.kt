/*
 * Draws a segmented progress bar of max equal rounded bars across the canvas. The first progress
 * bars are fully opaque and the rest are drawn at 20% alpha. Setting progress clamps it to max and
 * redraws.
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

class GamePlayProgressView(
    context: Context?, attrs: AttributeSet?
) : View(context, attrs) {

    var progress: Int = 0
        set(value) {
            // The value is clamped only from above: any negative value leaves every bar faint.
            field = Math.min(max, value)
            invalidate()
        }

    var max: Int = 1
        set(value) {
            // Keeping max at least 1 prevents a division by zero in the bar-width calculation in
            // onDraw.
            field = Math.max(1, value)
        }

    private val spacing: Float = ResourceUtils.getDimensionPixels(R.dimen.game_progress_spacing)

    private val cornerRadius: Float = ResourceUtils.getDimensionPixels(R.dimen.normal_radius)

    private val paint: Paint = Paint()

    private var color: Int = ColorUtils2.getColor(R.color.main_color_dark)

    init {
        readAttributes(attrs)
        initPaint()
    }

    fun initPaint() {
        paint.apply {
            color = this@GamePlayProgressView.color
            style = Paint.Style.FILL
        }
    }

    fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.GamePlayProgressView).also {
            color = it.getColor(R.styleable.GamePlayProgressView_color, ColorUtils2.getColor(R.color.main_color_dark))
            it.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 300-pixel canvas with spacing 10 and max 3 gives bars (300 − 20) / 3 ≈ 93.3
        // pixels wide.
        val width = (canvas.width.toFloat() - spacing * (max - 1)) / max
        for (index in 0 until max) {
            // 0xFF × 0.2 truncates to 51, so bars not yet reached are drawn at that alpha.
            paint.alpha = if (index < progress) 0xFF else (0xFF * 0.2f).toInt()
            canvas.drawRoundRect(
                index * (spacing + width),
                0f,
                index * (spacing + width) + width,
                canvas.height.toFloat(),
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }
}
