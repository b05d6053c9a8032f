/*
 * Three Gson-mapped Ints: a content type, a content id and its finish count.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class ContentFinishCount(
    @field:SerializedName("content_type")
    val contentType: Int,

    @field:SerializedName("content_id")
    val contentId: Int,

    @field:SerializedName("finish_count")
    val finishCount: Int
)
