package events

/**
 * Both answers of a conversation were loaded fresh. Marker event; compares by identity.
 */
class TwoAnswersEvent
