/*
 * Pairs both players' answers and guesses for one question as text.
 */
package com.privimex.beloved.bean

data class GameQuestionBothAnswers(
    val index: Int,
    val questionTitle: String?,
    val meGuessAnswer: String?,
    val partnerGuessAnswer: String?,
    val meAnswer: String?,
    val partnerAnswer: String?,
) : Bean {
    /**
     * Plain string equality, so two nulls count as right.
     */
    val isMeRight get() = meGuessAnswer == partnerAnswer
    val isPartnerRight get() = partnerGuessAnswer == meAnswer
}
