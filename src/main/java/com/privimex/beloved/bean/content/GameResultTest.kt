/*
 * Gson model of answer-hiding flags, with helpers that apply defaults when values are null.
 */
package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

data class GameResultTest(
  @SerializedName("hide_answer")
  val hideAnswer: Boolean?,
  @SerializedName("hidden_level")
  val hiddenLevel: Int?
)

fun hideAllAnswer(test: GameResultTest?): Boolean {
    test ?: return false

    /**
     * True only when hiddenLevel equals 2; a null level gives false.
     */
    return test.hiddenLevel?.equals(2) ?: false
}


fun hideAnswer(test: GameResultTest?): Boolean {
    test ?: return true

    // A null test or a null flag both mean hide, unlike hideAllAnswer.
    return test.hideAnswer ?: true
}
