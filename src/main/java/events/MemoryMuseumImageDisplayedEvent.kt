package events

/**
 * The memory museum header has shown [count] of its images.
 */
data class MemoryMuseumImageDisplayedEvent(val count: Int)
