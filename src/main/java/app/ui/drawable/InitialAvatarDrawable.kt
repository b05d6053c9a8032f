/*
 * Draws a filled avatar square with one centred initial. The constructor trims the input, keeps
 * one code point and sets up the fill and bold text paints; draw fills the bounds and sizes the
 * text from the current width each time, so the glyph scales with the bounds.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import app.util.ColorUtils2
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R

class InitialAvatarDrawable(initial: String?) : Drawable() {

    private val initial: String
    private val backgroundPaint: Paint
    private val textPaint: TextPaint

    init {
        // Null or blank input leaves an empty initial, and draw then paints only the background.
        val trimmed = initial?.trim() ?: ""
        // Keep only the first code point so surrogate pairs are not split
        this.initial = if (trimmed.isNotEmpty()) {
            trimmed.substring(0, trimmed.offsetByCodePoints(0, 1))
        } else {
            ""
        }
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ColorUtils2.getColor(R.color.secondary50)
        }
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ColorUtils2.getColor(R.color.bela)
            typeface = ResourcesCompat.getFont(BelovedApplication.requireInstance(), R.font.irra)
            isFakeBoldText = true
        }
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top
        canvas.drawRect(bounds, backgroundPaint)
        if (initial.isNotEmpty()) {
            // Text height is half the width, recomputed per draw because bounds can change.
            textPaint.textSize = width / 2f
            val textWidth = textPaint.measureText(initial)
            val x = (width - textWidth) / 2f
            // Baseline centres the glyph box: height 100, ascent -40, descent 10 gives y 65, so
            // the text spans 25 to 75.
            val y = (height - textPaint.descent() - textPaint.ascent()) / 2f
            canvas.drawText(initial, x, y, textPaint)
        }
    }

    /**
     * Alpha and colour filters are ignored, and opacity is always reported as translucent.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
