package events

/**
 * An action a deep link asks the open screen to run.
 */
data class ActionEvent(val action: String)
