/*
 * Data class whose SpecialDayItem defaults to null, allowing construction with no arguments.
 */
package events

import com.privimex.beloved.feature.profile.bean.SpecialDayItem

data class SpecialDayItemEvent(
    val specialDayItem: SpecialDayItem? = null
)
