package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * 对话/对白接口数据类。
 */
data class Conversation(
    val id: Int?,
    val title: String?,
    @SerializedName("tag_id") val tagId: Int?,
    @SerializedName("tag_name") val tagName: String?,
    @SerializedName("desc") val desc: String?,
    val rank: Int?,
    @SerializedName("is_free") val isFree: Boolean?,
    val image: String?,
    @SerializedName("finish_time") val finishTime: Int?,
) : Bean
