/*
 * Holds day counts that Gson reads from snake_case JSON keys; in Kotlin, the counts default to -1
 * and the two ids to empty strings.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class UserOnlineData(
    val uid: String? = "",
    val lid: String? = "",
    /**
     * 在一起的时长
     */
    @SerializedName("total_days")
    val totalDays: Int?=-1,
    /**
     * 连续(联系)在一起的时长
     */
    @SerializedName("continuous_days")
    val continuousDays: Int?=-1,
    /**
     * 对方的在一起时长
     */
    @SerializedName("other_total_days")
    val otherTotalDays: Int?=-1
)
