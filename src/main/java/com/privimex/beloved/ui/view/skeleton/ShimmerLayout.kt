package com.privimex.beloved.ui.view.skeleton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Runs a shimmer highlight of the given colour, tilt and duration across its placeholder child
 * while started.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    private var shimmerColor: Int = Color.WHITE
    private var shimmerAngle: Int = 20
    private var shimmerDuration: Int = 1000

    fun setShimmerColor(color: Int) {
        shimmerColor = color
        applyShimmer()
    }

    fun setShimmerAngle(angle: Int) {
        shimmerAngle = angle
        applyShimmer()
    }

    fun setShimmerAnimationDuration(duration: Int) {
        shimmerDuration = duration
        applyShimmer()
    }

    fun startShimmerAnimation() = startShimmer()

    fun stopShimmerAnimation() = stopShimmer()

    private fun applyShimmer() {
        setShimmer(
            Shimmer.ColorHighlightBuilder()
                .setHighlightColor(shimmerColor)
                .setTilt(shimmerAngle.toFloat())
                .setDuration(shimmerDuration.toLong())
                .setAutoStart(false)
                .build()
        )
    }
}
