package ui.event

import event.EventPayload

/**
 * An action for the UI: type is its key and data its value.
 */
data class ActionData<T>(val type: String, val data: T?) : EventPayload<T> {
    override val key: String get() = type
    override val value: T? get() = data
}
