/*
 * Draws a rounded card overlay filled with a horizontal gradient in one of four palettes. The
 * palette comes from a type, read from styled attributes in init or passed to setContentType.
 * onDraw builds a LinearGradient from the view's width and caches it. setContentType and
 * onSizeChanged drop the cache so that the next draw rebuilds it.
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

class ContentCardForegroundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * Each palette has four colors, one per stop in gradientPositions; the beige entries are
         * all the same, so that card is a flat color.
         */
        private val greenColors = intArrayOf(Color.parseColor("#FFE6F5E9"), Color.parseColor("#FAE6F5E9"), Color.parseColor("#D9E6F5E9"), Color.parseColor("#BFE0F1E4"))
        private val blueColors = intArrayOf(Color.parseColor("#FFE6EFFF"), Color.parseColor("#FAE6EFFF"), Color.parseColor("#D9E6EFFF"), Color.parseColor("#BFE6EFFF"))
        private val pinkColors = intArrayOf(Color.parseColor("#FFFFEEFE"), Color.parseColor("#FAFCEEFF"), Color.parseColor("#D9FFEEFF"), Color.parseColor("#BFFEEEFF"))
        private val beigeColors = intArrayOf(Color.parseColor("#FFF8F4F0"), Color.parseColor("#FFF8F4F0"), Color.parseColor("#FFF8F4F0"), Color.parseColor("#FFF8F4F0"))
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * The stop count must match the palette length of four, since LinearGradient requires arrays
     * of equal length.
     */
    private val gradientPositions = floatArrayOf(0.0f, 0.32f, 0.65f, 1.0f)
    private var cornerRadius = 0F
    private var gradient: LinearGradient? = null
    private var colors = blueColors

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ContentCardForegroundView, 0, 0)
    
        try {
            this.cornerRadius = attributes.getDimension(0, this.cornerRadius)

            // The type defaults to 1, which maps to blue; this mapping is repeated in
            // setContentType, and the two must stay in sync.
            val type = attributes.getInt(1, 1)

            this.colors = when (type) {
                 2 -> Companion.greenColors
                 4 -> Companion.pinkColors
                 5 -> Companion.beigeColors
                 else -> Companion.blueColors
            }
        } finally {
            attributes.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // The gradient is built at the first draw, once the size is known, and rebuilt after a
        // content type or size change.
        if (this.gradient == null) {
            // Runs horizontally at mid-height across the full view width.
            this.gradient = LinearGradient(0f, this.height / 2f, this.width.toFloat(), this.height / 2f, this.colors, this.gradientPositions, Shader.TileMode.REPEAT)
        }

        this.paint.shader = this.gradient
        canvas.drawRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), this.cornerRadius, this.cornerRadius, this.paint)
        // The shader is removed after each draw and reattached at the start of the next.
        this.paint.shader = null
    }

    /**
     * Unknown types fall back to blue, as in init.
     */
    fun setContentType(type: Int) {
        this.colors = when (type) {
            2 -> greenColors
            4 -> pinkColors
            5 -> beigeColors
            else -> blueColors
        }

        // The cached gradient holds the previous colors
        this.gradient = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The next draw rebuilds the gradient for the new width.
        this.gradient = null
    }
}
