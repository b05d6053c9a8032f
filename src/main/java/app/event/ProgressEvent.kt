package app.event

/**
 * The user reached a milestone in completed content. Marker event; compares by identity.
 */
class ProgressEvent
