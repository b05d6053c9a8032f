/*
 * Gson maps the JSON keys pageName and isComplete onto these two mutable, non-null fields.
 */
package com.privimex.beloved.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class LastPageProfileBean(
    @SerializedName("pageName")
    var pageName: String,

    @SerializedName("isComplete")
    var isComplete: Boolean
)
