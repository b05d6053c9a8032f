package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * 测试内容
 */
data class TestContent (
    val id: Int?,
    val title: String?,
    @SerializedName("tag_id")
    val tagId: Int?,
    @SerializedName("tag_name")
    val tagName: String?,
    val rank: Int?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    val image: String?,
    @SerializedName("finish_time")
    val finishTime: Int?,
    @SerializedName("question_count")
    val questionCount: Int?,
    @SerializedName("difficulty")
    val difficulty: Int?,
    @SerializedName("finishing_rate")
    val finishingRate: Int?,
    @SerializedName("content_type")
    val contentType: Int?,
) : Bean
