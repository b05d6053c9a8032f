package com.privimex.beloved.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.response.ContentAnswers

/**
 * 应答卡
 */
@StabilityInferred(parameters = 0)
data class ResponseCard(
    val interactiveType: Int,
    val contentType: Int,
    val id: Int?,
    val backgroundUrl: String? = null,
    val tagId: Int?,
    val tagName: String?,
    val time: Int?,
    val content: String?,
    @SerializedName("answers")
    val answers: MutableList<ContentAnswers>?,
) : Bean
