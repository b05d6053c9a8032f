package ui.event

import event.EventPayload

/**
 * One-off events a view model hands to its screen.
 */
sealed class UiEvent {
    data class DataEvent(val data: EventPayload<*>) : UiEvent()
}
