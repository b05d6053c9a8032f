/*
 * Immutable holder of a nullable birthday type and two optional special-day items.
 */
package app.birthday

import com.privimex.beloved.feature.profile.bean.SpecialDayItem

data class BirthdayUserState(
    val birthdayType: Int?,
    val partnerBirthday: SpecialDayItem?,
    val meBirthday: SpecialDayItem?
)
