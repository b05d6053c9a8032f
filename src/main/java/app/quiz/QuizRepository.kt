package app.quiz

import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import app.rx.IgnoreErrorSingleObserver
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.quiz.QuizFinishRequest
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse

/**
 * Quiz requests, in the form of GameRepository; 4 is the quiz content type.
 */
class QuizRepository(private val contentService: ContentRemoteDataSource) : BaseRepository() {

    suspend fun getQuizInfo(quizId: Int): Result<QuizInfoResponse> =
        runCatching { contentService.getQuizInfo(quizId).awaitSingle() }

    /**
     * Marks the partner's answers as seen; the caller does not wait for the outcome.
     */
    fun prefetchQuiz(quizId: Int) {
        contentService.markQuizViewed(quizId).subscribe(IgnoreErrorSingleObserver())
    }

    /**
     * The quiz info is read again once the answers are recorded.
     */
    suspend fun finishQuiz(request: QuizFinishRequest): Result<QuizInfoResponse> = runCatching {
        contentService.finishQuiz(request).flatMap {
            contentService.getQuizInfo(request.id)
        }.awaitSingle()
    }

    suspend fun getFeedbackInfo(quizId: Int): Result<ContentFeedbackInfo> =
        runCatching { contentService.getContentFeedbackInfo(4, quizId).awaitSingle() }

    suspend fun postFeedbackInfo(info: ContentFeedbackInfo): Result<EmptyResponse> =
        runCatching { contentService.submitContentFeedback(info).awaitSingle() }
}
