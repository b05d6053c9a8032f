/*
 * Data class holding a single boolean, so equal flags mean equal instances.
 */
package events

data class CompleteGuideEvent(val isComplete : Boolean)
