/*
 * Wraps the day's hot-topic items as read-only fields and builds feed items tagged
 * TodayType.HOT_TOPICS. It uses the same four-field check and the same build order as the
 * free-content bean.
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

/**
 * 今日热点话题内容
 */
data class TodayHotTopicsContent(
    val conversation: Conversation?,
    val game: Game?,
    val quiz: Quiz?,
    val exercise: Exercise?,
): Bean {
    /**
     * If all four fields are null, resolve returns null rather than an empty list.
     */
    private fun isValid() = conversation != null || game != null || quiz != null || exercise != null
    /**
     * 按不同类型的内容数量，做内容的叠加显示
     */
    fun resolve(): List<Any>? {
        // 无任何内容
        if (!isValid()) return null
        // 有内容，组成列表
        val elements = mutableListOf<Any>()
        // Items are added in a fixed order: game, conversation, quiz, exercise.
        game?.apply {
            elements.add(TodayGameData(TodayType.HOT_TOPICS, this))
        }
        conversation?.apply {
            elements.add(TodayConversationData(TodayType.HOT_TOPICS, this))
        }
        quiz?.apply {
            elements.add(TodayQuizData(TodayType.HOT_TOPICS, this))
        }
        exercise?.apply {
            elements.add(TodayExerciseData(TodayType.HOT_TOPICS, this))
        }
        // For example, with only exercise set, the result is a single
        // TodayExerciseData(HOT_TOPICS, exercise).
        return elements
    }
}
