/*
 * Wraps the single_user JSON object in a response Bean; the field is null when that key is absent
 * or null.
 */
package com.privimex.beloved.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.SingleUser

@StabilityInferred(parameters = 1)
data class SingleUserResponse(
    @SerializedName("single_user")
    val singleUser: SingleUser?
) : Bean
