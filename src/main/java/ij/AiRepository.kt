/*
 * fetchAiMessage gets the stored analysis by awaiting the content service's single reply.
 * streamAiMessage instead hands the question data to the chat data source, which reports text
 * pieces through onChunk.
 */
package ij

import ai.chat.AIChatRemoteDataSource
import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.bean.quiz.QuizAIQuestionData
import com.privimex.beloved.bean.response.quiz.QuizAIResponse

/**
 * The AI analysis of a finished content: the stored analysis, or the streamed one.
 */
class AiRepository(
    private val contentService: ContentRemoteDataSource,
    private val dataSource: AIChatRemoteDataSource,
) : BaseRepository() {

    suspend fun fetchAiMessage(contentId: Int, contentType: Int): Result<QuizAIResponse> =
        runCatching { contentService.getQuizAnalysis(contentId, contentType).awaitSingle() }

    /**
     * Unlike fetchAiMessage, this is not wrapped in runCatching, so an exception from analyzeQuiz
     * reaches the caller. Its result is whatever analyzeQuiz returns.
     */
    suspend fun streamAiMessage(data: QuizAIQuestionData, onChunk: (String?) -> Unit) =
        dataSource.analyzeQuiz(data, onChunk)
}
