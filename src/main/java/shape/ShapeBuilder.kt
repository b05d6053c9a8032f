package shape

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Builds a rectangle background in one fill colour with per-corner radii and sets it on a view.
 */
class ShapeBuilder private constructor(private val view: View) {

    private val drawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }

    fun solidColor(color: Int): ShapeBuilder = apply { drawable.setColor(color) }

    /**
     * Eight values in pixels, an x/y pair per corner: top-left, top-right, bottom-right,
     * bottom-left.
     */
    fun cornerRadii(radii: FloatArray): ShapeBuilder = apply { drawable.cornerRadii = radii }

    fun applyBackground() {
        view.background = drawable
    }

    companion object {
        fun of(view: View): ShapeBuilder = ShapeBuilder(view)
    }
}
