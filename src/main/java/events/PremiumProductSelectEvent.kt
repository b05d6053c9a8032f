/*
 * Data class carrying one boolean, hasTrial, compared by value.
 */
package events

data class PremiumProductSelectEvent(
    val hasTrial : Boolean
)
