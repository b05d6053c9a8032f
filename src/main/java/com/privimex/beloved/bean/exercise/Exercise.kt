/*
 * Describes one exercise entry mapped by Gson; unannotated fields such as id, title, image and
 * rank use their Kotlin names as keys.
 */
package com.privimex.beloved.bean.exercise

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * Implements Bean, so it fits wherever a Bean is accepted.
 */
data class Exercise(
    val id: Int?,
    val title: String?,
    @SerializedName("tag_id")
    val tagId: Int?,
    @SerializedName("tag_name")
    val tagName: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("finish_time")
    val finishTime: Int?,
    val image: String?,
    val rank: Int?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    @SerializedName("question_count")
    val questionCount: Int?
) : Bean
