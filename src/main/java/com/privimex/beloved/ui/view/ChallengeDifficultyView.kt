package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.privimex.beloved.R

/**
 * A challenge's difficulty as a row of [LEVELS] dots, the first `difficulty` of them filled.
 */
class ChallengeDifficultyView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dotSize = 8 * resources.displayMetrics.density
    private val gap = 4 * resources.displayMetrics.density
    private val filledColor = ContextCompat.getColor(context, R.color.accentOrange)
    private val emptyColor = ContextCompat.getColor(context, R.color.btn_disabled)
    private var level = 0

    /**
     * Values outside 0..LEVELS are clamped, so 7 fills every dot and -1 none.
     */
    fun setDifficulty(difficulty: Int) {
        this.level = difficulty.coerceIn(0, LEVELS)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (dotSize * LEVELS + gap * (LEVELS - 1)).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2f
        for (i in 0 until LEVELS) {
            paint.color = if (i < level) filledColor else emptyColor
            canvas.drawCircle(radius + i * (dotSize + gap), height / 2f, radius, paint)
        }
    }

    companion object {
        private const val LEVELS = 5
    }
}
