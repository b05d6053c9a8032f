/*
 * Describes a card by two required integer type codes plus optional id, tag, time, content and
 * background fields.
 */
package com.privimex.beloved.bean

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.privimex.beloved.bean.response.BindCodeResponse

/**
 * Only desc and bindCodeResponse are var, so they can be filled in after construction; bgResId
 * must be a drawable resource id.
 */
@StabilityInferred(parameters = 0)
data class InteractiveCard(
    val interactiveType: Int,
    val contentType: Int,
    val id: Int?,
    val backgroundUrl: String? = null,
    val tagId: Int?,
    val tagName: String?,
    val time: Int?,
    val content: String?,
    @DrawableRes
    val bgResId: Int? = null,
    var desc: String? = null,
    var bindCodeResponse: BindCodeResponse? = null
) : Bean
