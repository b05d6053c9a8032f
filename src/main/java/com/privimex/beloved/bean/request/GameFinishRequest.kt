/*
 * Request body reporting a finished game by its id together with the list of question answers.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.GameQuestionAnswer

data class GameFinishRequest(
    val id: Int,
    val answer: List<GameQuestionAnswer>,
    @SerializedName("is_welcome_content")
    var isWelcomeContent: Int? = null,
    @SerializedName("source")
    var source: String? = null
) : Bean
