/*
 * Flattens game and quiz info responses into one shared content summary. Each extension returns
 * null for a null receiver and tags the result with a fixed content type: 2 for games, 4 for
 * quizzes. It copies the id, title and image from the nested item. It sets isBothFinish only when
 * both the user's and the partner's answers are present.
 */
package com.privimex.beloved.bean.response.content

import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse

data class ContentInfoResponse(
    val contentType:Int?,
    val contentId:Int?,
    val title:String?,
    val image:String?,
    val isBothFinish:Boolean?
)

fun GameInfoResponse?.copyFromGame():ContentInfoResponse? { return this?.let {
    val game = it.game
    val meAnswer = it.meAnswers
    val partnerAnswer = it.partnerAnswers
    val isBothAnswered = meAnswer != null && partnerAnswer != null
    ContentInfoResponse(
        2,
        game?.id,
        game?.title,
        game?.image,
        isBothAnswered
    )
}
}

fun QuizInfoResponse?.copyFromQuiz():ContentInfoResponse? { return this?.let {
    val quiz = it.quiz
    val meAnswer = it.meAnswers
    val partnerAnswer = it.partnerAnswers
    val isBothAnswered = meAnswer != null && partnerAnswer != null
    ContentInfoResponse(
        4,
        quiz?.id,
        quiz?.title,
        quiz?.image,
        isBothAnswered
    )
}
}
