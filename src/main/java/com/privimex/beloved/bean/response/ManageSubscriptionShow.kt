/*
 * Reads a nullable Boolean from the JSON key is_show via Gson.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName

data class ManageSubscriptionShow(
    @SerializedName("is_show")
    val isShow:Boolean?
)
