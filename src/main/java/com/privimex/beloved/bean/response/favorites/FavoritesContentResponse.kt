/*
 * Holds a parsed favorites response: an optional total count and an optional list of
 * ExploreContent read from the JSON key favorite_list.
 */
package com.privimex.beloved.bean.response.favorites

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.response.ExploreContent

@StabilityInferred(
    parameters = 0
)
data class FavoritesContentResponse(
    val total: Int?,
    @SerializedName("favorite_list")
    val favoriteList: List<ExploreContent>?
) : Bean
