/*
 * Holds one page of explore content as parsed by Gson, with every field nullable for when the JSON
 * omits it.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ExploreContentListResponse(
    val total: Int?,
    val results: List<ExploreContent>?,
    @SerializedName("owner_finish_count")
    val ownerFinishCount: Int?
) : Bean
