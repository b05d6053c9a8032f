/*
 * Carries the guide_id integer for a subscription guide as a non-null Int.
 */
package com.privimex.beloved.bean.response.premium

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class SubscriptionGuideResponse(
    @SerializedName("guide_id")
    val guideId: Int
)
