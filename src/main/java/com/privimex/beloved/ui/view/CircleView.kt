/*
 * Draws a filled circle in a color from styled attributes and sizes itself from a dimension
 * attribute named radius, ignoring the parent's measure specs.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.privimex.beloved.R
import app.util.ColorUtils2

class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var color = ColorUtils2.getColor(R.color.accentOrange)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 0f

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0)

        try {
            this.color = attributes.getColor(0, this.color)
            // Color is read from index 0 and radius from index 1; without the attribute the radius
            // stays 0.
            this.radius = attributes.getDimension(1, this.radius)
        } finally {
            attributes.recycle()
        }

        updatePaint()
    }

    private fun updatePaint() {
        this.paint.color = this.color
        this.paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius value acts as the diameter, with the circle at the top-left corner: radius
        // 40px draws a circle of radius 20 centered at (20, 20).
        canvas.drawCircle(this.radius / 2f, this.radius / 2f, this.radius / 2f, this.paint)
    }

    /**
     * Width and height get the same value, both built from the radius.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpec = MeasureSpec.makeMeasureSpec(this.radius.toInt() + 2, 1073741826)
        setMeasuredDimension(measureSpec, measureSpec)
    }
}
