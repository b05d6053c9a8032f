package com.privimex.beloved.feature.today.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The couple's finished counts: challenges finished of the total, then, for conversations (first),
 * game wins (second) and quizzes (third), the user's count against the partner's.
 */
@Parcelize
data class TodayStatisticData(
    val challengeCount: Int = 0,
    val challengeTotal: Int = 0,
    val firstCount: Int = 0,
    val firstTotal: Int = 0,
    val secondCount: Int = 0,
    val secondTotal: Int = 0,
    val thirdCount: Int = 0,
    val thirdTotal: Int = 0,
) : Parcelable
