/*
 * Defines a response card that pairs a piece of content with the answers given for it, plus two
 * helpers that split those answers between the current user and the partner. Both helpers read the
 * user and partner uids from UserPreferencesStore and take the first answer whose uid matches each
 * one. getAnswers returns the two answer texts, and getScores returns the two average option
 * levels. Each helper returns a fixed fallback pair when the card is null or its answer list is
 * null or empty.
 */
package com.privimex.beloved.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.response.ContentAnswers
import app.preferences.UserPreferencesStore

/**
 * 应答卡
 */
@StabilityInferred(parameters = 0)
data class ResponseCard(
    val interactiveType: Int,
    val contentType: Int,
    val id: Int?,
    val backgroundUrl: String? = null,
    val tagId: Int?,
    val tagName: String?,
    val time: Int?,
    val content: String?,
    @SerializedName("answers")
    val answers: MutableList<ContentAnswers>?,
) : Bean

/**
 * 获取问答
 */
fun getAnswers(bean: ResponseCard?): Pair<String, String> {
    if (bean == null) {
        // The null-card case returns the same placeholder pair as the null-list and empty-list
        // cases below.
        return Pair("”${""}”", "”${""}”")
    }
    return with(bean) {
        answers?.run {
            if (isEmpty()) {
                Pair("”${""}”", "”${""}”")
            } else {
                //  自己
                val self = firstOrNull { it.uid == UserPreferencesStore.getUid() }?.answerContent.orEmpty()
                //  伴侣
                val mate = firstOrNull { it.uid == UserPreferencesStore.getPartnerUid() }?.answerContent.orEmpty()
                // If no answer matches a uid, that side becomes "" rather than the quoted
                // placeholder. So a non-empty list can still yield an empty string.
                Pair(self, mate)
            }
        } ?: Pair("”${""}”", "”${""}”")
    }
}

/**
 * 获取自己与伴侣分数
 */
fun getScores(bean: ResponseCard?): Pair<Float, Float> {
    if (bean == null) {
        return Pair(0f, 0f)
    }
    return with(bean) {
        answers?.run {
            if (isEmpty()) {
                Pair(0f, 0f)
            } else {
                //  自己
                val selfQuiz = firstOrNull { it.uid == UserPreferencesStore.getUid() }?.quizOption
                // Averages viewLevel over every option, counting a null level as 0 while still
                // including it in the divisor. For example, levels 3, null and 5 give (3+0+5)/3 ≈
                // 2.67.
                val selfScore = if (selfQuiz.isNullOrEmpty()) 0f else selfQuiz.fold(0f) { sum, option -> sum + (option.viewLevel
                    ?: 0) } / selfQuiz.size * 1f
                //  伴侣
                val mateQuiz = firstOrNull { it.uid == UserPreferencesStore.getPartnerUid() }?.quizOption
                // The partner's score follows the same rule, and it is 0 when no partner answer or
                // no options exist.
                val mateScore = if (mateQuiz.isNullOrEmpty()) 0f else mateQuiz.fold(0f) { sum, option -> sum + (option.viewLevel
                    ?: 0) } / mateQuiz.size * 1f
                Pair(selfScore, mateScore)
            }
        } ?: Pair(0f, 0f)
    }
}
