package app.event

/**
 * Today's content should be reloaded. Marker event; compares by identity.
 */
class RefreshEvent
