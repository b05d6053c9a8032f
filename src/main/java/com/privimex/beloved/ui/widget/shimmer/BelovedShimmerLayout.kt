/*
 * Wraps arbitrary child views in a skeleton-loading effect. After inflation a ShimmerFrameLayout
 * is kept as the topmost child and filled with plain View placeholders sized and placed like each
 * leaf descendant. XML attributes are read into the style fields first. applyShimmerStyle then
 * builds a color-highlight Shimmer from those fields and stores it as coloredShimmer, while
 * plainShimmer is what gets installed when the enable or colored flag is false. showShimmer and
 * hideShimmer swap visibility between the shimmer layer and the real children, and
 * startAutoShimmer and stopAutoShimmer wrap them behind the autoStart flag so that repeated calls
 * do nothing.
 */
package com.privimex.beloved.ui.widget.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.privimex.beloved.R
import com.privimex.beloved.extension.hide
import com.privimex.beloved.extension.setVisible
import com.privimex.beloved.extension.show

class BelovedShimmerLayout : FrameLayout {

    @ColorInt
    private var baseColor: Int = Color.LTGRAY
    @ColorInt
    private var highlightColor: Int = Color.DKGRAY
    @FloatRange(from = 0.0, to = 1.0)
    private var baseAlpha: Float = 1.0f
    @FloatRange(from = 0.0, to = 1.0)
    private var highlightAlpha: Float = 1.0f
    @FloatRange(from = 0.0, to = 1.0)
    private var intensity: Float = 0.5f

    private val shimmerView: ShimmerFrameLayout = ShimmerFrameLayout(context)

    /**
     * Base and highlight alpha are both 1, so the sweep of this shimmer shows no contrast; it is
     * the inactive style.
     */
    private val plainShimmer: Shimmer = Shimmer
        .AlphaHighlightBuilder()
        .setBaseAlpha(1f)
        .setHighlightAlpha(1f)
        .build()

    /**
     * Replaced by setShimmer with the attribute-styled shimmer from applyShimmerStyle; the setters
     * below reinstall whatever instance this holds at that moment.
     */
    private var coloredShimmer: Shimmer = Shimmer
        .ColorHighlightBuilder()
        .build()

    var animationDuration: Int = 1000
    var autoStart: Boolean = false
    var shimmerColored: Boolean = false

        set(value) {
            field = value

            // True installs the styled shimmer and false the plain one; only the shimmer object
            // changes, not visibility or whether it is running.
            if (value) {
                shimmerView.setShimmer(coloredShimmer)
            } else {
                shimmerView.setShimmer(plainShimmer)
            }
        }

    var shimmerEnable: Boolean = true

        set (value) {
            field = value

            if (value) {
                shimmerView.setShimmer(coloredShimmer)
            } else {
                shimmerView.setShimmer(plainShimmer)
            }
        }

    constructor(context: Context) : super(context) {
        applyShimmerStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes must be read before applyShimmerStyle, because it builds the shimmer from the
        // fields they set.
        readAttributes(attrs)
        applyShimmerStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
        applyShimmerStyle()
    }

    // Adds a placeholder view to the shimmer layer at the position of each leaf child
    private fun addOverlayForView(view: View, layout: BelovedShimmerLayout, group: ViewGroup) {
        if (view is ViewGroup) {
            layout.toggleOverlays(view)

        } else {
            // When the group is the layout itself, the walk starts at the layout and stops at
            // once. Otherwise it starts above the group, whose own x/y is added separately below.
            var parent: ViewParent? = if (group === layout) layout else group.parent

            var offsetX = 0f
            var offsetY = 0f

            // Sums the positions of ancestors between the group and the enclosing
            // BelovedShimmerLayout, counting only those whose layout params are margin params, so
            // the placeholder is offset toward the leaf's coordinates inside the shimmer layer.
            while (parent !is BelovedShimmerLayout && parent is ViewGroup) {
                val parentGroup = parent as ViewGroup

                val layoutParams = parentGroup.layoutParams

                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    offsetX += parentGroup.x
                    offsetY += parentGroup.y
                }

                parent = parentGroup.parent
            }

            val newView = View(layout.context)
            newView.layoutParams = FrameLayout.LayoutParams(view.width, view.height)
            // Example: a leaf at x 8 inside a group at x 16 whose parent is the layout gets no
            // loop offset, so the placeholder lands at x 24.
            newView.x = offsetX + (if (group === layout) 0f else group.x) + view.x
            newView.y = offsetY + (if (group === layout) 0f else group.y) + view.y

            layout.shimmerView.addView(newView)
        }
    }

    private fun setChildVisibility(visible: Boolean): Unit = (0 until childCount).map {
        getChildAt(it)

    }.forEach {
        // The shimmer layer is skipped so that hiding the children never hides the placeholders.
        if (it != shimmerView)
            it.setVisible(visible)

    }

    private fun setShimmer(shimmer: Shimmer) {
        // Stored so that later shimmerColored or shimmerEnable changes reinstall this styled
        // instance.
        coloredShimmer = shimmer
        shimmerView.setShimmer(shimmer)
    }

    fun toggleOverlays(group: ViewGroup): Unit = (0 until group.childCount).map {
        group.getChildAt(it)

    }.forEach {
        val layout = this

        // Deferred with post so the child's size and position are read later on the UI thread,
        // after layout has had a chance to set them.
        it.post { addOverlayForView(it, layout, group) }
    }.also {
        invalidate()

        // autoStart is inverted and then passed to the opposite stop/start call, which inverts it
        // back. Starting from false it ends false with the shimmer hidden; starting from true it
        // ends true with the shimmer shown. Each call, including the nested ones from
        // addOverlayForView, repeats this.
        autoStart = !autoStart

        when (autoStart) {
            true -> stopAutoShimmer()
            false -> startAutoShimmer()
        }
    }

    fun readAttributes(attrs: AttributeSet?) {
        // Indices follow the BelovedShimmerLayout styleable. Each read is guarded by hasValue so
        // missing attributes keep the field defaults, and recycle runs in finally even if a read
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.BelovedShimmerLayout).run {
            try {
                if (hasValue(0))
                    autoStart = getBoolean(0, autoStart)

                if (hasValue(6))
                    animationDuration = getInt(6, 1000)

                if (hasValue(9))
                    // The value at index 9 is written to both shimmerColored and shimmerEnable,
                    // and each setter swaps the installed shimmer immediately.
                    shimmerColored = getBoolean(9, shimmerEnable)

                if (hasValue(9))
                    shimmerEnable = getBoolean(9, shimmerEnable)

                if (hasValue(2))
                    baseColor = getColor(2, baseColor)

                if (hasValue(8))
                    highlightColor = getColor(8, highlightColor)

                if (hasValue(1))
                    baseAlpha = getFloat(1, baseAlpha)

                if (hasValue(7))
                    highlightAlpha = getFloat(7, highlightAlpha)

                if (hasValue(5))
                    intensity = getFloat(5, intensity)

            } finally {
                recycle()
            }
        }
    }

    fun applyShimmerStyle() {
        // The layer starts hidden; only showShimmer makes it visible.
        shimmerView.hide()

        val shimmer = Shimmer.ColorHighlightBuilder().run {
            setBaseColor(baseColor)
            setHighlightColor(highlightColor)
            setBaseAlpha(baseAlpha)
            setHighlightAlpha(highlightAlpha)
            setHighlightAlpha(intensity)
            // Auto-start is off, so the animation runs only when showShimmer starts it.
            setAutoStart(false)
            build()
        }

        setShimmer(shimmer)
        // The self-assignment re-runs the setter, which installs the styled shimmer when enabled
        // or plainShimmer when not.
        shimmerEnable = shimmerEnable
    }

    fun showShimmer() {
        shimmerView.show()

        // When disabled, the placeholders are still shown but not animated.
        if (shimmerEnable)
            shimmerView.startShimmer()

        setChildVisibility(false)
    }

    fun hideShimmer() {
        shimmerView.hide()
        shimmerView.stopShimmer()

        setChildVisibility(true)
    }

    fun stopAutoShimmer() {
        // The flag guard turns repeated stop calls into no-ops; startAutoShimmer mirrors it for
        // starts.
        if (autoStart) {
            autoStart = false
            hideShimmer()
            invalidate()
        }
    }

    fun startAutoShimmer() {
        if (!autoStart) {
            autoStart = true
            showShimmer()
            invalidate()
        }
    }

    override fun invalidate() {
        super.invalidate()

        shimmerView.invalidate()
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        // Removing and then re-adding makes the shimmer layer the last child, so it is drawn above
        // the inflated content; removeView does nothing when it is not yet a child.
        removeView(shimmerView)
        addView(shimmerView)
        toggleOverlays(this)
    }

    fun setLayout(layout: View) {
        removeAllViews()
        addView(layout)
        // Old placeholders are cleared so that onFinishInflate rebuilds them only for the new
        // layout.
        shimmerView.removeAllViews()
        onFinishInflate()
    }

}
