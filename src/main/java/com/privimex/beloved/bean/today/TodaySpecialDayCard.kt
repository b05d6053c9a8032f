/*
 * Wraps an optional SpecialDayItem as a Bean, null when none is given.
 */
package com.privimex.beloved.bean.today

import com.privimex.beloved.bean.Bean
import com.privimex.beloved.feature.profile.bean.SpecialDayItem

class TodaySpecialDayCard(
    val specialDayItem: SpecialDayItem? = null
) : Bean
