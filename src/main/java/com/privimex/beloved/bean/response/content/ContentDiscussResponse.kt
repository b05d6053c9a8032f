/*
 * Gson-mapped page of discussion entries with a total count; either field is null when the JSON
 * omits it.
 */
package com.privimex.beloved.bean.response.content

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ContentDiscussResponse(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("results")
    val results: List<ContentDiscussItem>?
) : Bean
