/*
 * Carries one conversation's details from a JSON response, maps snake_case keys through Gson
 * annotations, and can turn itself into a ContentBean.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.content.ContentBean

data class ConversationInfoResponse(
    val id: Int?,
    val title: String?,
    val desc: String?,
    val hint: String?,
    val image: String?,
    @SerializedName("tag_id")
    val tagId: Int?,
    @SerializedName("tag_name")
    val tagName: String?,
    val rank: Int?,
    val answers: List<ConversationAnswer>?,
    @SerializedName("favorite_state")
    val favoriteState: Int?,
) : Bean {

    /**
     * True only when favoriteState is exactly 1, so null or any other value gives false.
     */
    fun isFavorite(): Boolean {
        return favoriteState == 1
    }

    fun toContentBean(): ContentBean {
        return ContentBean(id, title, 1, rank = rank, image = image, tagId = tagId, tagName = tagName, desc = desc)
    }
}
