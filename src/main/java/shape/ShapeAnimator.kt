package shape

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gives a view a new rectangle background: fill, stroke and corner radii, applied by start().
 */
class ShapeAnimator private constructor(private val view: View) {

    private val drawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }

    /**
     * One radius in pixels per corner: top-left, top-right, bottom-right, bottom-left.
     */
    fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): ShapeAnimator = apply {
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    /**
     * Rounds the first `roundedCorners` corners fully, clockwise from the top-left, and leaves the
     * rest square; 4 gives a pill. The drawable shrinks a radius larger than the shape to fit.
     */
    fun applyShape(roundedCorners: Int): ShapeAnimator = apply {
        val radii = FloatArray(8) { if (it / 2 < roundedCorners) FULL_ROUND else 0f }
        drawable.cornerRadii = radii
    }

    fun fillColor(color: Int): ShapeAnimator = apply { drawable.setColor(color) }

    fun stroke(width: Int, color: Int): ShapeAnimator = apply { drawable.setStroke(width, color) }

    fun start() {
        view.background = drawable
    }

    companion object {
        private const val FULL_ROUND = 10_000f

        fun of(view: View): ShapeAnimator = ShapeAnimator(view)
    }
}
