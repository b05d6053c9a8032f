/*
 * Turns AppBarLayout offset callbacks into state changes for a subclass. EXPANDED and COLLAPSED
 * are reported only when entering those states. SCROLLING is reported on every intermediate
 * offset. The stored state is updated after the callback for the two end states, so onStateChanged
 * still sees the previous value in the field.
 */
package ui.appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starting as SCROLLING means that the first offset of 0 or of full range fires a callback.
     */
    var state = AppBarState.SCROLLING

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED, verticalOffset)
            }
            state = AppBarState.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED, verticalOffset)
            }
            state = AppBarState.COLLAPSED
        } else {
            if (state != AppBarState.SCROLLING) {
                state = AppBarState.SCROLLING
            }
            // This runs on every intermediate offset, not only on the transition, so subclasses
            // can track scroll progress.
            onStateChanged(appBarLayout, AppBarState.SCROLLING, verticalOffset)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState, verticalOffset: Int)
}
