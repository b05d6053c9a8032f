/*
 * Paints a translucent rounded-rectangle overlay filled with a horizontal gradient whose palette
 * depends on content type. The initial palette and corner radius come from XML attributes, and
 * setContentType swaps the palette later. The shader is cached in linearGradient and discarded
 * whenever the colors or size change, so the next onDraw rebuilds it with current values.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.privimex.beloved.R

class WelcomeContentCardForegroundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Four stops, matching the four entries in every palette; LinearGradient requires the color
     * and position arrays to have equal length.
     */
    private val positions = floatArrayOf(0.0f, 0.32f, 0.65f, 1.0f)

    private var linearGradient: LinearGradient? = null

    private val cornerRadius: Float

    private var colors: IntArray

    init {
        // Attributes are read once here, and the typed array is recycled in finally even if a
        // lookup throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ContentCardForegroundView, 0, 0)
        try {
            // Get the corner radius from the attributes, default to 0
            cornerRadius = a.getDimension(R.styleable.ContentCardForegroundView_radius, 0f)

            // Type 1, which is also the default when the attribute is absent, selects the default
            // palette. Any other value selects the game palette, so the quiz palette is reachable
            // only through setContentType.
            val type = a.getInt(R.styleable.ContentCardForegroundView_type, 1)
            colors = if (1 == type) {
                defaultColors
            } else {
                gameColors
            }
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (linearGradient == null) {
            // Horizontal gradient along the vertical middle, built from the current colors and size
            // and rebuilt after a content type or size change.
            linearGradient = LinearGradient(
                0f, height / 2f,
                width.toFloat(), height / 2f,
                colors,
                positions,
                Shader.TileMode.REPEAT,
            )
        }
        paint.setShader(linearGradient)
        // Fills the whole canvas; with cornerRadius 0 this is a plain rectangle.
        canvas.drawRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), cornerRadius, cornerRadius, paint)
        paint.setShader(null)
    }

    fun setContentType(contentType: Int) {
        // Unlike the XML type attribute, this mapping can select the quiz palette. Clearing the
        // shader and invalidating make the new colors show on the next draw.
        colors = when (contentType) {
            2 -> gameColors
            4 -> quizColors
            else -> defaultColors
        }
        linearGradient = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Drops the cached shader because its endpoints depend on the old width and height.
        linearGradient = null
    }

    companion object {
        private val defaultRadius  = 8
        private val defaultColors = intArrayOf(
            Color.parseColor("#B0283A55"),
            Color.parseColor("#B0283A55"),
            Color.parseColor("#B0283A55"),
            Color.parseColor("#B0283A55"),
        )

        private val gameColors = intArrayOf(
            Color.parseColor("#B028552F"),
            Color.parseColor("#B028552F"),
            Color.parseColor("#B028552F"),
            Color.parseColor("#B028552F"),
        )

        private val quizColors = intArrayOf(
            Color.parseColor("#B36E1350"),
            Color.parseColor("#B36E1350"),
            Color.parseColor("#B36E1350"),
            Color.parseColor("#B36E1350"),
        )
    }

}
