/*
 * Paints a four-color diagonal linear gradient over the whole view. The shader is built lazily on
 * the first onDraw from the view's size at that moment and from the public color and stop arrays.
 * It is then reused on every later draw, so changing gradientColors afterwards has no effect
 * unless gradient is set back to null.
 */
package com.privimex.beloved.ui.view.ai

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class AIChatNavigationForegroundView
constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    var gradientColors: IntArray = intArrayOf(
        Color.parseColor("#FFEAF4FF"),
        Color.parseColor("#FFF7EBFA"),
        Color.parseColor("#FFFFEEF1"),
        Color.parseColor("#FFEDEBFF")
    )
    // Stop offsets pair by index with gradientColors, so both arrays need the same length (four
    // here) for LinearGradient to accept them.
    val gradientStops: FloatArray = floatArrayOf(
        0f,
        0.32f,
        0.65f,
        1f
    )
    var gradient: LinearGradient? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Built only once, running from the top-left to the bottom-right corner using the width
        // and height at first draw, with REPEAT tiling beyond that span.
        if (gradient == null) {
            gradient = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                gradientColors,
                gradientStops,
                Shader.TileMode.REPEAT
            )
        }
        // The shader is attached only for this fill and detached right after, so the paint holds
        // no shader between draws.
        paint.setShader(gradient)
        val w: Float = canvas.width.toFloat()
        val h: Float = canvas.height.toFloat()
        canvas.drawRect(
            0f,
            0f,
            w,
            h,
            paint
        )
        paint.setShader(null as Shader?)
    }
}
