/*
 * Builds a grey skeleton placeholder whose container background has three large rounded corners
 * and one small one. The constructor first reads an integer type from the
 * ExploreTypeSkeletonLayout styleable and then calls applyCornerRadii. That method turns the type
 * into an eight-value radii array and passes it to ShapeBuilder.
 */
package com.privimex.beloved.ui.widget.explore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutExploreTypeSkeletonBinding
import app.extensions.dpToPx
import app.extensions.getColor
import shape.ShapeBuilder

class ExploreTypeSkeletonLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutExploreTypeSkeletonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Defaults to 1, and the else branch below gives the same radii as type 1, so a missing or
     * unknown type looks like type 1.
     */
    private var layoutType = 1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExploreTypeSkeletonLayout)
        try {
            // Index 0 is the first attribute of the styleable; 1 is returned when the attribute is
            // not set in XML.
            layoutType = typedArray.getInt(0, 1)
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            typedArray.recycle()
        }
        // This must run after layoutType is read, because the radii depend on it.
        applyCornerRadii(binding)
    }

    /**
     * Calling this again rebuilds the background for the current layoutType.
     */
    fun applyCornerRadii(binding: LayoutExploreTypeSkeletonBinding) {
        // The dp values are converted to pixels so the radii keep their size across screen
        // densities.
        val large = 32.dpToPx().toFloat()
        val small = 8.dpToPx().toFloat()

        // Each type leaves one corner with the small radius
        val radii = when (layoutType) {
            // Each type puts the small value in a different pair of the array: type 1 in the last
            // pair, 2 in the third, 3 in the first and 4 in the second.
            1 -> floatArrayOf(
                large, large, large, large, large, large, small, small
            )

            2 -> floatArrayOf(
                large, large, large, large, small, small, large, large
            )

            3 -> floatArrayOf(
                small, small, large, large, large, large, large, large
            )

            4 -> floatArrayOf(
                large, large, small, small, large, large, large, large
            )

            else -> floatArrayOf(
                large, large, large, large, large, large, small, small
            )
        }
        ShapeBuilder.of(binding.containerLayout).solidColor(getColor(R.color.color_e5e5e5)).cornerRadii(radii).applyBackground()
    }
}
