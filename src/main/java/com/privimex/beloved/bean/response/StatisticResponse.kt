/*
 * Holds challenge progress plus per-person counts for self and other, and turns them into the
 * Today statistic data. The self and other fields have no SerializedName, so Gson matches them by
 * property name.
 */
package com.privimex.beloved.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.feature.today.bean.TodayStatisticData

@StabilityInferred(parameters = 1)
data class StatisticResponse(
    @SerializedName("challenge_finish_count")
    val challengeFinishCount: Int?,
    @SerializedName("challenge_total")
    val challengeTotal: Int?,
    val self: PartData?,
    val other: PartData?
): Bean {
    /**
     * Every missing number, even a whole missing self or other part, becomes 0; arguments are
     * positional, so their order must match TodayStatisticData's constructor.
     */
    fun toTodayStatisticData() : TodayStatisticData =
        TodayStatisticData(
            challengeFinishCount ?: 0,
            challengeTotal?: 0,
            self?.conversationCount ?: 0,
            other?.conversationCount ?: 0,
            self?.gameWinCount?: 0,
            other?.gameWinCount?: 0,
            self?.quizCount?: 0,
            other?.quizCount?: 0
        )

}
