package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * createTime is in seconds; isPublic is 1 when public.
 */
data class ConversationAnswer(
    val id: Int?,
    val answer: String?,
    val uid: Int?,
    @SerializedName("create_time") val createTime: Int?,
    @SerializedName("is_public") val isPublic: Int?,
) : Bean
