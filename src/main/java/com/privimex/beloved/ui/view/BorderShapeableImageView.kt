package com.privimex.beloved.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.google.android.material.imageview.ShapeableImageView

/**
 * An image, usually an avatar, clipped to its shape appearance, with two borders: the inner one is
 * the shape's stroke, the outer one a ring of the same width along the view's edge. A colour of 0
 * hides a border.
 */
class BorderShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setInnerBorderColor(@ColorInt color: Int) {
        strokeColor = ColorStateList.valueOf(color)
    }

    fun setOuterBorderColor(@ColorInt color: Int) {
        outerPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (outerPaint.color == 0 || strokeWidth <= 0f) return
        outerPaint.strokeWidth = strokeWidth
        val half = strokeWidth / 2
        canvas.drawOval(half, half, width - half, height - half, outerPaint)
    }
}
