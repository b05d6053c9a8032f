/*
 * Holds an explore search result as parsed by Gson, splitting the content into available, waiting
 * and completed lists, each with its own count.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ExploreSearchContentListResponse(
    @SerializedName("total") val total: Int?,
    @SerializedName("available_count") val availableCount: Int?,
    @SerializedName("available_list") val availableList: List<ExploreContent>?,
    @SerializedName("waiting_count") val waitingCount: Int?,
    @SerializedName("waiting_list") val waitingList: List<ExploreContent>?,
    @SerializedName("completed_count") val completedCount: Int?,
    @SerializedName("completed_list") val completedList: List<ExploreContent>?
) : Bean
