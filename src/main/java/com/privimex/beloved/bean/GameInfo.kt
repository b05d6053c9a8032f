/*
 * Holds one game record read from JSON, with every field nullable and snake_case keys mapped, and
 * parcelable so it can be passed between Android components.
 */
package com.privimex.beloved.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.content.ContentBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameInfo(
    val id: Int?,
    val title: String?,
    val desc: String?,
    val hint: String?,
    val image: String?,
    @SerializedName("tag_id")
    val tagId: Int?,
    val rank: Int?,
    @SerializedName("question_count")
    val questionCount: Int?,
    val questions: ArrayList<GameQuestion>?,
    @SerializedName("tag_name")
    val tagName: String?
) : Bean, Parcelable {

    /**
     * Counts the loaded questions list, not the questionCount field, and returns 0 when the list
     * is null.
     */
    fun getQuestionSize() = questions?.size ?: 0

    /**
     * Copies only the shared fields, so questions and hint are dropped.
     */
    fun toContentBean(): ContentBean {
        // The content type is always 2 (game) here.
        return ContentBean(
            id = id,
            title = title,
            tagId = tagId,
            tagName = tagName,
            desc = desc,
            image = image,
            questionCount = questionCount,
            rank = rank,
            contentType = 2,
        )
    }
}
