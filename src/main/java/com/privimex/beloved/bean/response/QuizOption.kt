/*
 * Pairs a quiz question id with a view level, both read from JSON and either possibly null.
 */
package com.privimex.beloved.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class QuizOption(
    @SerializedName("question_id")
    val questionId: Int?,
    @SerializedName("view_level")
    val viewLevel: Int?,
)
