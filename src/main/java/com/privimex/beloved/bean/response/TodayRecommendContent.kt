/*
 * Turns optional recommended items into feed section entries, wrapping each present item in its
 * Today data type tagged TodayType.RECOMMEND. resolve first asks isValid and returns null when all
 * five fields are null. Otherwise it builds a list in a fixed order: game, conversation, quiz,
 * exercise.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.Game
import com.privimex.beloved.bean.exercise.Exercise
import com.privimex.beloved.bean.quiz.Quiz
import app.feed.section.TodayConversationData
import app.feed.section.TodayExerciseData
import app.feed.section.TodayGameData
import app.feed.section.TodayQuizData
import app.feed.section.TodayType

data class TodayRecommendContent(
    val conversation: Conversation?,
    val game: Game?,
    val challenge: ChallengeTemplate?,
    val quiz: Quiz?,
    val exercise: Exercise?,
    ) : Bean {

    private fun isValid(): Boolean {
        return conversation != null || game != null || challenge != null || quiz != null || exercise != null
    }

    fun resolve(): List<Any>? {
        if (!isValid()) return null

        // The order of the checks below sets the list order; with game and quiz set, the result is
        // [TodayGameData, TodayQuizData].
        val items = mutableListOf<Any>()

        if (null != game) {
            items.add(TodayGameData(TodayType.RECOMMEND, game))
        }

        if (null != conversation) {
            items.add(TodayConversationData(TodayType.RECOMMEND, conversation))
        }

        if (null != quiz) {
            items.add(TodayQuizData(TodayType.RECOMMEND, quiz))
        }


        if (null != exercise) {
            items.add(TodayExerciseData(TodayType.RECOMMEND, exercise))
        }

        return items
    }
}
