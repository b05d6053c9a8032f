/*
 * Holds questionnaire display content parsed by Gson from snake_case keys; every field is
 * nullable.
 */
package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

/**
 * Only image and link are var, so those two can be reassigned after parsing.
 */
data class OnlineUserQuestionnaireContent(
    @SerializedName("image")
    var image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("primary_content")
    val primaryContent: String?,
    @SerializedName("secondary_content")
    val secondaryContent: String?,
    @SerializedName("link")
    var link: String?,
    @SerializedName("ver")
    val ver: Int?
)
