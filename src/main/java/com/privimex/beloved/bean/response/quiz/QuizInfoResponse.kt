/*
 * Holds one quiz with both partners' answer sets, a favorite flag and AI text fields. Gson fills
 * it, and Android components pass it to each other as a Parcelable. writeToParcel and
 * Creator.createFromParcel must use the same field order, and each nullable object or number is
 * preceded by a presence int, 1 or 0. buildQuizQuestionBothAnswersList pairs each question with
 * each side's answer by question id, and getQuizResult sums view levels from that list. The
 * top-level extension functions accept a null response and return 0 or false for it.
 */
package com.privimex.beloved.bean.response.quiz

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.quiz.QuizAllAnswers
import com.privimex.beloved.bean.quiz.QuizInfo
import com.privimex.beloved.bean.quiz.QuizQuestion
import com.privimex.beloved.bean.quiz.QuizQuestionBothAnswers

/**
 * Quiz Info
 * @property favoriteState 为1时表示已收藏
 * @property aiAnalyzeResult 是否存在ai分析内容
 */
data class QuizInfoResponse(
    val quiz: QuizInfo?,
    @SerializedName("answer") val meAnswers: QuizAllAnswers?,
    @SerializedName("other_answer") val partnerAnswers: QuizAllAnswers?,
    @SerializedName("favorite_state") val favoriteState: Int?,
    @SerializedName("ai_analyze_result") val aiAnalyzeResult: Boolean?,
    @SerializedName("suitability") val suitability: String?,
    @SerializedName("avg_suitability") val avgSuitability: String?,
    @SerializedName("answer_analysis") val answerAnalysis: String?,
    @SerializedName("answer_suggestions") val answerSuggestions: String?,
) : Bean, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizInfoResponse> = Creator()
    }

    class Creator : Parcelable.Creator<QuizInfoResponse> {
        override fun createFromParcel(parcel: Parcel): QuizInfoResponse {
            // Reads must mirror writeToParcel exactly, so every nullable non-string field first
            // consumes its presence flag. For aiAnalyzeResult, flag 1 then 0 gives false, and flag
            // 0 gives null. Strings are read directly because writeString records null itself.
            return QuizInfoResponse(
                if (parcel.readInt() == 0) null else QuizInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else QuizAllAnswers.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else QuizAllAnswers.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<QuizInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns null when the quiz or its question list is null. For each kept question, only the
     * first answer whose questionId matches is used. A side with no matching answer, or with no
     * answer set at all, gets a null view level.
     */
    fun buildQuizQuestionBothAnswersList(): List<QuizQuestionBothAnswers>? {
        return quiz?.questions?.let { questions ->
            val meAnswers = meAnswers?.answers
            val partnerAnswers = partnerAnswers?.answers
            // Questions without an id are dropped before indexing, so index counts only the kept
            // questions: ids null, 5, 7 give indexes 0 and 1.
            questions.filter {
                it.id != null
            }.mapIndexed { index: Int, item: QuizQuestion ->
                val qId = item.id ?: 0
                val questionTitle = item.title
                val questionMeAnswer = meAnswers?.firstOrNull {
                    it.questionId == qId
                }
                val questionPartnerAnswer = partnerAnswers?.firstOrNull {
                    it.questionId == qId
                }
                QuizQuestionBothAnswers(
                    index = index,
                    questionTitle = questionTitle,
                    meAnswerViewLevel = questionMeAnswer?.viewLevel,
                    partnerAnswerViewLevel = questionPartnerAnswer?.viewLevel,
                )
            }
        }
    }

    fun getQuestionSize(): Int {
        return quiz?.questionSize ?: 0
    }

    /**
     * The pair is my total first and the partner's second. With no quiz or no questions, both are
     * 0. Example: my levels 2 and 3 give a first value of 5.
     */
    fun getQuizResult(): Pair<Int, Int> {
        var meViewedLevelTotal = 0
        var partnerViewedLevelTotal = 0
        buildQuizQuestionBothAnswersList()?.forEach {
            meViewedLevelTotal += it.meAnswerViewLevelOrZero
            partnerViewedLevelTotal += it.partnerAnswerViewLevelOrZero
        }
        return meViewedLevelTotal to partnerViewedLevelTotal
    }

    /**
     * Any favoriteState other than 1, including null, counts as not favorite.
     */
    fun isFavorite(): Boolean {
        return favoriteState == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the parcel layout that createFromParcel reads. Adding or reordering
     * a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (quiz == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quiz.writeToParcel(dest, flags)
        }
        if (meAnswers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meAnswers.writeToParcel(dest, flags)
        }
        if (partnerAnswers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            partnerAnswers.writeToParcel(dest, flags)
        }
        if (favoriteState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(favoriteState)
        }
        if (aiAnalyzeResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // flag.
            dest.writeInt(if (aiAnalyzeResult) 1 else 0)
        }
        dest.writeString(suitability)
        dest.writeString(avgSuitability)
        dest.writeString(answerAnalysis)
        dest.writeString(answerSuggestions)
    }
}

/**
 * A null response, a null quiz or a null id all give 0.
 */
fun QuizInfoResponse?.getQuizId(): Int {
    return this?.quiz?.id ?: 0
}

/**
 * 是否已完成，已完成 双方都有answers
 */
fun QuizInfoResponse?.isBothFinish(): Boolean {
    // Only checks that both answer objects exist, not that they hold any answers.
    if (this == null) return false
    return this.meAnswers != null && this.partnerAnswers != null
}

/**
 * 双方keyword、ai分析、ai建议中任一项不为空即返回true
 */
fun QuizInfoResponse?.hasAIResult(): Boolean {
    // Empty strings count the same as null. The aiAnalyzeResult flag is not consulted. Analysis
    // and suggestions are response-level fields, not per-side.
    if (this == null) return false
    val meKeyword = meAnswers?.answerKeyword
    val partnerKeyword = partnerAnswers?.answerKeyword
    val meAIAnalyze = this.answerAnalysis
    val meAISuggestion = this.answerSuggestions
    return (!meKeyword.isNullOrEmpty() || !partnerKeyword.isNullOrEmpty() || !meAIAnalyze.isNullOrEmpty() || !meAISuggestion.isNullOrEmpty())
}
