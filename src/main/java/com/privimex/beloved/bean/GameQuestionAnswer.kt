/*
 * Records one answer to a question: the option chosen and the option guessed, with all ids
 * nullable.
 */
package com.privimex.beloved.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameQuestionAnswer(
    @SerializedName("question_id")
    val questionId: Int?,
    @SerializedName("option_id")
    val optionId: Int?,
    @SerializedName("guess_option_id")
    val guessOptionId: Int?,
) : Bean, Parcelable
