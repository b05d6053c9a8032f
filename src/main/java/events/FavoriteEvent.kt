/*
 * Data class pairing a content id with an integer isFavorite and an optional completion flag.
 */
package events

data class FavoriteEvent(val contentId : Int, val isFavorite : Int, val isCompleted : Boolean = false)
