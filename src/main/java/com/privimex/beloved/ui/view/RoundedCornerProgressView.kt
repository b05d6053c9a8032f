package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.privimex.beloved.R

/**
 * A horizontal bar with fully rounded ends. The fill starts at the left and covers the given
 * percentage of the width.
 */
class RoundedCornerProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val barHeight = (8 * resources.displayMetrics.density).toInt()
    private val progressColor = ContextCompat.getColor(context, R.color.accentGreen)
    private val trackColor = ContextCompat.getColor(context, R.color.gray_300)
    private var percent = 0

    /**
     * Values outside 0..100 are clamped.
     */
    fun setProgress(progress: Int) {
        this.percent = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(barHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = trackColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        if (percent > 0) {
            paint.color = progressColor
            canvas.drawRoundRect(0f, 0f, width * percent / 100f, height.toFloat(), radius, radius, paint)
        }
    }
}
