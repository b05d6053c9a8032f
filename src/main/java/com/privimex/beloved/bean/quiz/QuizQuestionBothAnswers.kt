/*
 * Pairs one question's title and position with the view levels from both answers. The OrZero
 * getters turn a missing level into 0.
 */
package com.privimex.beloved.bean.quiz

import com.privimex.beloved.bean.Bean

data class QuizQuestionBothAnswers(
        val index: Int,
        val questionTitle: String?,
        val meAnswerViewLevel: Int?,
        val partnerAnswerViewLevel: Int?
) : Bean {
    val meAnswerViewLevelOrZero: Int get() {
        return meAnswerViewLevel ?: 0
    }
    val partnerAnswerViewLevelOrZero: Int get() {
        return partnerAnswerViewLevel ?: 0
    }
}
