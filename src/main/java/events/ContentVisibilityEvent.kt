/*
 * Holds an integer and a flag defaulting to true; compared by identity, not value.
 */
package events

class ContentVisibilityEvent(
    val value : Int,
    val enabled : Boolean = true
)
