/*
 * Draws a plus sign as two rounded bars crossing at the centre of the bounds, both white, with a
 * fixed thickness taken from a dimension resource.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.extensions.ResourceUtils
import com.privimex.beloved.R

class PlusDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth = ResourceUtils.getDimension(R.dimen.dimen_20dp)

    init {
        paint.color = ResourceUtils.getColor(R.color.white)
    }

    override fun draw(canvas: Canvas) {
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()
        // The horizontal bar spans the full width; with height 100 and stroke 20 it covers y 40 to
        // 60.
        canvas.drawRoundRect(
            0f,
            height / 2f - strokeWidth / 2f,
            width,
            height / 2f + strokeWidth / 2f,
            strokeWidth / 2f,
            strokeWidth / 2f,
            paint
        )
        // The vertical bar spans the full height; a corner radius of half the stroke rounds its
        // ends.
        canvas.drawRoundRect(
            width / 2f - strokeWidth / 2f,
            0f,
            width / 2f + strokeWidth / 2f,
            height,
            strokeWidth / 2f,
            strokeWidth / 2f,
            paint
        )
    }

    /**
     * Alpha and colour filter requests have no effect.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
