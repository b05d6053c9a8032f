package com.privimex.beloved.bean.response.quiz

/**
 * Returns 0 when the response, the quiz or the id is null.
 */
fun QuizInfoResponse?.getQuizId(): Int {
    return this?.quiz?.id ?: 0
}

/**
 * 是否已完成，已完成 双方都有answers
 */
fun QuizInfoResponse?.isBothFinish(): Boolean {
    // Checks only that both answer objects exist, not their contents.
    if (this == null) return false
    return this.meAnswers != null && this.partnerAnswers != null
}

/**
 * 双方keyword、ai分析、ai建议中任一项不为空即返回true
 */
fun QuizInfoResponse?.hasAIResult(): Boolean {
    if (this == null) return false
    val meKeyword = meAnswers?.answerKeyword
    val partnerKeyword = partnerAnswers?.answerKeyword
    val meAIAnalyze = this.answerAnalysis
    val meAISuggestion = this.answerSuggestions
    return (!meKeyword.isNullOrEmpty() || !partnerKeyword.isNullOrEmpty() || !meAIAnalyze.isNullOrEmpty() || !meAISuggestion.isNullOrEmpty())
}
