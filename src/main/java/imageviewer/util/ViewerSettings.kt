/*
 * Holds global, mutable viewer configuration as a singleton. Every property but selectedIndex gets
 * its default in init, which runs on first access to the object.
 */
package imageviewer.util

import android.graphics.Color

@Suppress("JoinDeclarationAndAssignment")
object ViewerSettings {

    var enabled: Boolean
    var startIndex: Int

    var autoPlay: Boolean

    var spanCount: Int

    var backgroundColor: Int

    var showDuration: Long

    var hideDuration: Long

    /**
     * Maximum zoom scale
     */
    var maxScale: Float

    /**
     * Swipe threshold
     */
    var swipeThreshold: Float

    /**
     * Scale animation duration
     */
    var scaleDuration: Long

    /**
     * Starts at 0 like startIndex, but is set at its declaration rather than in init.
     */
    var selectedIndex = 0

    init {
        enabled = true
        startIndex = 0
        autoPlay = true
        spanCount = 1
        backgroundColor = Color.BLACK
        showDuration = 250
        hideDuration = 150
        maxScale = 4F
        swipeThreshold = 0.12F
        scaleDuration = 300
    }
}
