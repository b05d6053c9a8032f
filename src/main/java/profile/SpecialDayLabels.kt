/*
 * Maps a special-day item's type code to a fixed label string, and a null item or an unlisted code
 * gives "none".
 */
package profile

import com.privimex.beloved.feature.profile.bean.SpecialDayItem

// 1 Anniversary 2 Self's Birthday, 3 Couple's Birthday
fun describeSpecialDay(item: SpecialDayItem?): String {
    return when (item?.favoriteType) {
        1 -> "anniversary"
        2 -> "self_birthday"
        3 -> "couple_birthday"
        else -> "none"
    }
}
