/*
 * Data class carrying a nullable java.util.Date, so null is an allowed payload.
 */
package events

import java.util.Date

data class SpecialDayEditFinishEvent(
    val date: Date?
)
