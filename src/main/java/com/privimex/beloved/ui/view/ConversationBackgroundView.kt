/*
 * Fills the whole view with a vertical four-stop gradient as a conversation backdrop. The shader
 * is created lazily on the first draw from the view's size at that moment and is then reused on
 * every later draw.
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

class ConversationBackgroundView(
    context: Context?,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private var gradient: LinearGradient? = null
    private val colors = intArrayOf(
        Color.parseColor("#F2E6EFFF"),
        Color.parseColor("#D9E6EFFF"),
        Color.parseColor("#F2E6EFFF"),
        Color.parseColor("#FFE6EFFF"),
    )
    /**
     * Stop offsets for the four colors: the second color peaks at 16% of the height and the last
     * one reaches the bottom edge.
     */
    private val positions = floatArrayOf(0.0f, 0.16f, 0.7f, 1.0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Building the gradient here, not in the constructor, ensures width and height are already
        // measured.
        if (gradient == null) {
            gradient = LinearGradient(
                /* x0 = */ width / 2f,
                /* y0 = */ 0f,
                /* x1 = */ width / 2f,
                /* y1 = */ height.toFloat(),
                /* colors = */ colors,
                /* positions = */ positions,
                /* tile = */ Shader.TileMode.REPEAT,
            )
        }
        paint.shader = gradient
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        // Clearing the shader keeps the gradient from leaking into any other drawing that uses
        // this paint.
        paint.shader = null
    }
}
