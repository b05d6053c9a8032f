/*
 * Reports a like status for one content item with three nullable integers, where likeStatus keeps
 * a camelCase key unlike the others.
 */
package com.privimex.beloved.bean.request.ai

import com.google.gson.annotations.SerializedName

data class DialogueTopicContentLikeRequest(
    //文本id
    @SerializedName("content_id")
    val contentId: Int?,

    //类型id
    @SerializedName("content_type")
    val contentType: Int?,

    //like状态
    @SerializedName("likeStatus")
    val likeStatus: Int?
)
