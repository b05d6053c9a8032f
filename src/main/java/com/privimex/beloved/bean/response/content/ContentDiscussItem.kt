/*
 * Gson-mapped record of one discussion entry: sender and target ids, text and creation time, all
 * nullable.
 */
package com.privimex.beloved.bean.response.content

import com.google.gson.annotations.SerializedName

data class ContentDiscussItem(
    @SerializedName("from_id")
    val fromId: String?,
    @SerializedName("target_id")
    val targetId: String?,
    @SerializedName("discuss_content")
    val discussContent: String?,
    @SerializedName("create_time")
    val createTime: Long?
)
