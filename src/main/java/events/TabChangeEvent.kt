package events

/**
 * Asks Home to show the tab at [position].
 */
data class TabChangeEvent(val position: Int)
