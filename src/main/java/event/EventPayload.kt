package event

/**
 * A keyed value carried by a UI event; the key tells the receiver what the value means.
 */
interface EventPayload<out T> {
    val key: String
    val value: T?
}
