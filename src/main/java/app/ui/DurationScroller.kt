package app.ui

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller that always uses its own fixed [duration], ignoring the one passed to [startScroll].
 */
internal class DurationScroller(
    context: Context,
    interpolator: Interpolator? = null,
    private val duration: Int = 300
) : Scroller(context, interpolator) {
    override fun startScroll(
        startX: Int,
        startY: Int,
        dx: Int,
        dy: Int,
        duration: Int,
    ) {
        // Passes this.duration, not the parameter, so every scroll runs for the fixed duration
        // regardless of what the caller requested.
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        // Routes through the five-argument overload so both entry points share one path.
        startScroll(startX, startY, dx, dy, duration)
    }

    companion object
}
