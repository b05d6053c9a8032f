/*
 * Quiz answers, content id and title for a view binder. aiAnalyzeResult can only be set through
 * setAiAnalyzeResult, yet it still takes part in equals and copy.
 */
package quiz

import com.privimex.beloved.bean.quiz.QuizQuestionBothAnswers

data class QuizAnswersViewBinderData(
    var dataList: List<QuizQuestionBothAnswers>,
    var contentId: Int = 0,
    private var aiAnalyzeResult: Boolean = false,
    var title: String
) {
    fun setAiAnalyzeResult(aiAnalyzeResult: Boolean) {
        this.aiAnalyzeResult = aiAnalyzeResult
    }
}
