package shadow

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.graphics.ColorUtils

/**
 * Sets an oval background with a shadow ring on a view: the fill colour inside, a ring of the
 * spread width in the shadow colour around it, and a blur band of half that opacity outside the
 * ring.
 */
class ShadowBuilder private constructor(private val view: View) {

    private var color = 0
    private var spread = 0
    private var shadowColor = 0
    private var blur = 0

    fun color(color: Int): ShadowBuilder = apply { this.color = color }

    fun spread(width: Int, shadowColor: Int): ShadowBuilder = apply {
        this.spread = width
        this.shadowColor = shadowColor
    }

    fun blur(radius: Int): ShadowBuilder = apply { this.blur = radius }

    fun build() {
        val softShadow = ColorUtils.setAlphaComponent(shadowColor, android.graphics.Color.alpha(shadowColor) / 2)
        val layers = LayerDrawable(arrayOf(oval(softShadow), oval(shadowColor), oval(color)))
        layers.setLayerInset(1, blur, blur, blur, blur)
        val fillInset = blur + spread
        layers.setLayerInset(2, fillInset, fillInset, fillInset, fillInset)
        view.background = layers
    }

    private fun oval(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    companion object {
        fun with(view: View): ShadowBuilder = ShadowBuilder(view)
    }
}
