/*
 * Request body that sends a quiz id with its answers; source is optional and can be reassigned.
 */
package com.privimex.beloved.bean.quiz

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class QuizFinishRequest(
    val id: Int,
    val answer: List<QuizQuestionAnswer>,

    @SerializedName("source")
    var source: String? = null,
) : Bean
