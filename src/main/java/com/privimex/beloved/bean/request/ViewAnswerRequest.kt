/*
 * Pairs an id with a numeric type code that says which kind of item the id names, and the
 * companion factories set that code so their callers need not know the raw numbers.
 */
package com.privimex.beloved.bean.request

import com.privimex.beloved.bean.Bean

/**
 * Request to view answers.
 * @param id Id of the conversation, game, quiz or exercise, depending on type.
 *
 */

data class ViewAnswerRequest(
    val id: Int,
    val type: Int
) : Bean {

    companion object {
        /**
         * Each factory passes the id through unchanged and only fixes the type: conversation 1,
         * game 2, quiz 4, exercise 5.
         */
        fun newConversationInstance(id: Int) : ViewAnswerRequest {
            return ViewAnswerRequest(
                id = id,
                type = 1
            )
        }

        fun newGameInstance(id: Int) : ViewAnswerRequest {
            return ViewAnswerRequest(
                id = id,
                type = 2
            )
        }

        fun newQuizInstance(id: Int) : ViewAnswerRequest {
            return ViewAnswerRequest(
                id = id,
                type = 4
            )
        }

        fun newExerciseInstance(id: Int) : ViewAnswerRequest {
            return ViewAnswerRequest(
                id = id,
                type = 5
            )
        }
    }
}
