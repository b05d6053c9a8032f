/*
 * Gson-mapped Bean for one game entry, with snake-case JSON keys mapped onto camel-case
 * properties; every field is nullable, so callers must handle absent keys.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class Game(
    val id: Int?,
    val title: String?,

    @field:SerializedName("tag_id")
    val tagId: Int?,

    @field:SerializedName("tag_name")
    val tagName: String?,

    @field:SerializedName("desc")
    val desc: String?,

    @field:SerializedName("finish_time")
    val finishTime: Int?,

    val image: String?,
    val rank: Int?,

    @field:SerializedName("is_free")
    val isFree: Boolean?,
    @field:SerializedName("question_count")
    val questionCount: Int?
) : Bean
