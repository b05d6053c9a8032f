/*
 * Renders the AI analysis section of a quiz screen. It observes the quiz info LiveData and derives
 * one partner-answer flag plus two texts from each emitted response. It passes them to two stacked
 * AiAnalysisView panels, one for the analysis and one for suggestions. Both panels receive the
 * same flag.
 */
package app.quiz.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.ui.content.AiAnalysisView
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse

@Composable
fun QuizAIAnalyzeView(
    modifier: Modifier = Modifier,
    quizInfoResponseLiveData: LiveData<QuizInfoResponse?>
) {
    // observeAsState yields null until the LiveData emits, so every value derived below has to
    // tolerate a null response.
    val quizInfoResponse by quizInfoResponseLiveData.observeAsState()
    // True only when partnerAnswers is non-null, whatever it contains, and it is the same value
    // for both panels.
    val hasPartnerAnswers = quizInfoResponse?.partnerAnswers != null
    // A missing response or missing text falls back to an empty string, so AiAnalysisView always
    // gets a non-null String.
    val answerAnalysis = quizInfoResponse?.answerAnalysis ?: ""
    val answerSuggestions = quizInfoResponse?.answerSuggestions ?: ""

    Box(
        modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 40.dp, end = 12.dp, bottom = 0.dp),
        Alignment.TopStart
    ) {
        Column(Modifier.fillMaxWidth()) {
            AiAnalysisView(
                Modifier,
                R.drawable.edit_review,
                stringResource(R.string.QuizReviewedPermitKey),
                hasPartnerAnswers,
                answerAnalysis
            )
            Spacer(Modifier.height(40.dp))
            AiAnalysisView(
                Modifier,
                R.drawable.ic_star_notion_navigation_quiz,
                stringResource(R.string.Suggestions),
                hasPartnerAnswers,
                answerSuggestions
            )
        }
    }
}
