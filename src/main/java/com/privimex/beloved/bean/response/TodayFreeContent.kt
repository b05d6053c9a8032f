/*
 * Holds the day's free content from a response and turns it into feed items tagged TodayType.FREE.
 * Both hasContent and resolve depend only on conversation, game, quiz and exercise. challenge,
 * testContent, countdown and the two background flags are not read by either method. resolve
 * returns null when all four fields are null, and otherwise returns one item for each non-null
 * field.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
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
 * 今日免费内容
 */
data class TodayFreeContent(
    var conversation: Conversation?,
    var game: Game?,
    /**
     * 挑战课
     */
    var challenge: ChallengeTemplate?,
    var quiz: Quiz?,

    var exercise: Exercise?,
    @SerializedName("test_content")
    var testContent: TestContent?,
    var countdown: Int?,
    var showBackground: Boolean = true,
    var showBgAnimator: Boolean = false,
): Bean {
    /**
     * 这4个主要的展示内容下发
     */
    private fun hasFreeContent(): Boolean {
        // A response that carries only challenge or testContent counts as having no content.
        return conversation != null || game != null || quiz != null || exercise != null
    }
    /**
     * 是否存在要展示的内容
     */
    fun hasContent() = hasFreeContent()
    /**
     * 按不同类型的内容数量，做内容的叠加显示
     */
    fun resolve(): List<Any>? {
        // 无任何内容
        if (!hasFreeContent()) return null
        // 有内容，组成列表
        val elements = mutableListOf<Any>()
        // The order of the adds sets the display order. For example, with only quiz and game set,
        // the result is [TodayGameData, TodayQuizData].
        game?.apply {
            elements.add(TodayGameData(TodayType.FREE, this))
        }
        conversation?.apply {
            elements.add(TodayConversationData(TodayType.FREE, this))
        }
        quiz?.apply {
            elements.add(TodayQuizData(TodayType.FREE, this))
        }
        exercise?.apply {
            elements.add(TodayExerciseData(TodayType.FREE, this))
        }
        return elements
    }
}
