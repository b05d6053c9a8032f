/*
 * Holds one quiz's summary as Gson reads it from JSON, mapping snake_case keys through
 * SerializedName; every field is nullable, so any key may be absent.
 */
package com.privimex.beloved.bean.quiz

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class Quiz(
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

    /**
     * 排名
     */
    val rank: Int?,

    @SerializedName("is_free")
    val isFree: Boolean?,

    /**
     * 题目数量
     */
    @SerializedName("question_count")
    val questionCount: Int?,
) : Bean
