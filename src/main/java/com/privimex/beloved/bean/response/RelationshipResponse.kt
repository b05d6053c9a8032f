/*
 * Holds title, subtitle and answer text from the server; the subtitle key is camelCase, unlike the
 * snake_case keys elsewhere.
 */
package com.privimex.beloved.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class RelationshipResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("answer")
    val answer: String?
)
