/*
 * Gson-parsed chat message counters: a total count and a today count, each paired with its own
 * maximum field, all nullable.
 */
package com.privimex.beloved.bean.response.ai

import com.google.gson.annotations.SerializedName

data class AIChatMessageCount(
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("today_count")
    val todayCount: Int?,
    @SerializedName("total_max_count")
    val totalMaxCount: Int?,
    @SerializedName("today_max_count")
    val todayMaxCount: Int?,
)
