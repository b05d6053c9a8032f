package span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws label in place of the spanned text: the label's own text in white on a rounded box of
 * color, with padding on each side.
 */
class LabelSpan(
    private val color: Int,
    private val label: String,
    private val padding: Int = 8,
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (paint.measureText(label) + padding * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        val width = paint.measureText(label) + padding * 2
        paint.color = color
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), padding.toFloat(), padding.toFloat(), paint)
        paint.color = Color.WHITE
        canvas.drawText(label, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}
