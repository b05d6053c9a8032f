/*
 * Pairs a question id with an option id and a guess option id, read by Gson from snake_case keys.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName

data class GameOption(
        @SerializedName("question_id")
        val questionId: Int?,
        @SerializedName("option_id")
        val optionId: Int?,
        @SerializedName("guess_option_id")
        val guessOptionId: Int?
)
