/*
 * Each ContentApi call is wrapped in the same RxJava chain: ResultTransformer, then
 * ObserveOnMainTransformer, then, for most calls, ErrorHandlerTransformer. Callers get the
 * composed stream back and subscribe to it themselves. The only state is the injected service. The
 * one suspend function awaits an info call through awaitResult and turns the payload into a
 * ContentBean. Some write calls stop after ObserveOnMainTransformer and leave out the
 * error-handling step.
 */
package app.remote

import app.api2.ContentApi
import app.coroutines.await.awaitResult
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.schedulers.ResultTransformer

import com.privimex.beloved.bean.QuestionnaireBean
import com.privimex.beloved.bean.content.ContentBean
import com.privimex.beloved.bean.conversation.ConversationRequest
import com.privimex.beloved.bean.exercise.ExerciseFinishRequest
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.quiz.QuizFinishRequest
import com.privimex.beloved.bean.request.AnswerConversationRequest
import com.privimex.beloved.bean.request.GameFinishRequest
import com.privimex.beloved.bean.request.PreferenceInfoRequest
import com.privimex.beloved.bean.request.ViewAnswerRequest
import com.privimex.beloved.bean.request.ai.DialogueChatRequest
import com.privimex.beloved.bean.request.ai.DialogueTopicContentLikeRequest
import com.privimex.beloved.bean.request.ai.TopicContentRemindReq
import com.privimex.beloved.bean.request.content.ContentDiscussQuestionData
import com.privimex.beloved.feature.favorites.model.FavoriteRequest

class ContentRemoteDataSource(val service: ContentApi) {

    /**
     * compose applies transformers in order, so ResultTransformer sees the raw service stream
     * first and ErrorHandlerTransformer wraps the result outermost. Every method below follows
     * this order. The nullable paging and state arguments are forwarded unchanged.
     */
    fun getExploreContentList(state: Int?, pageNumber: Int?, pageSize: Int?) = service.getAvailableContents(state, pageNumber, pageSize)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun getFavoritesContent(finished: Boolean) = service.getFavoritesContent(finished)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())


    /**
     * 按内容类型获取内容详情，参数为空或请求失败时返回 null
     */
    suspend fun getContentBeanByContentIdAndType(contentId: Int?, contentType: Int?): ContentBean? {
        // If either id or type is missing, the function returns null before any request is made.
        if (contentId == null || contentType == null) {
            return null
        }
        // The content type picks the endpoint: 2 is a game, 4 a quiz and 5 an exercise, while
        // every other value goes to the conversation endpoint. For example, contentType 4 with
        // contentId 17 calls getQuizInfo(17, false) and maps the response's quiz field. A failed
        // await or a null nested field yields null through getOrNull and the safe calls.
        return when (contentType) {
            // Passing false makes getGameInfo send 0 as the answer-state flag to the service.
            2 -> getGameInfo(contentId, false).awaitResult().getOrNull()?.game?.toContentBean()
            4 -> getQuizInfo(contentId, false).awaitResult().getOrNull()?.quiz?.toContentBean()
            5 -> getExerciseInfo(contentId, false).awaitResult().getOrNull()?.exercise?.toContentBean()
            // Conversations are always requested here with conversationType 0.
            1, 3 -> getConversationInfo(contentId, 0).awaitResult().getOrNull()?.toContentBean()
            else -> {
                // Unknown or unlisted type values take the same conversation path as 1 and 3
                // instead of returning null.
                getConversationInfo(contentId, 0).awaitResult().getOrNull()?.toContentBean()
            }
        }
    }

    fun getConversationInfo(conversationId: Int, conversationType: Int) = service.getConversationInfo(conversationId, conversationType)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun getStatistic() = service.getFinishStatistic()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    /**
     * The third argument is forwarded as the content tag to getFinishedContents.
     */
    fun getExploreContentByTag(pageNumber: Int?, pageSize: Int?, contentTag: Int?) = service.getFinishedContents(pageNumber, pageSize, contentTag)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    /**
     * This has the same signature as getExploreContentByTag, but it forwards to
     * getOnePersonFinishedContents instead.
     */
    fun getExploreContentByCategory(pageNumber: Int?, pageSize: Int?, contentTag: Int?) = service.getOnePersonFinishedContents(pageNumber, pageSize, contentTag)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun getExploreSearchContentByKeyword(keyword: String) = service.searchContent(keyword)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * The Boolean becomes the integer the API expects: true (the default) sends 1 and false sends
     * 0. For example, getQuizInfo(5) requests quiz 5 with flag 1.
     */
    fun getQuizInfo(quizId: Int , shouldCheckAnswerState: Boolean = true) = service.getQuizInfo(quizId, if(shouldCheckAnswerState) 1 else 0)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * This uses the same true-to-1, false-to-0 mapping as getQuizInfo, with the default true.
     */
    fun getExerciseInfo(exerciseId: Int, shouldCheckAnswerState: Boolean = true) = service.getExerciseInfo(exerciseId, if(shouldCheckAnswerState) 1 else 0)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * This uses the same flag mapping, and getContentBeanByContentIdAndType calls it with false.
     */
    fun getGameInfo(gameId: Int , shouldCheckAnswerState: Boolean = true) = service.getGameInfo(gameId, if(shouldCheckAnswerState) 1 else 0)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    fun finishGame(request: GameFinishRequest) = service.submitGameAnswer(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    fun finishQuiz(request: QuizFinishRequest) = service.submitQuizAnswer(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    fun finishExercise(request: ExerciseFinishRequest) = service.submitExerciseAnswer(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())


    fun getPreferenceInfo() = service.getPreferenceInfo()
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    fun submitPreference(request: PreferenceInfoRequest) = service.updatePreferenceInfo(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    fun submitContentFeedback(request: ContentFeedbackInfo) = service.uploadContentFeedback(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * Note the argument order: contentType comes before contentId, which is the reverse of
     * getContentBeanByContentIdAndType.
     */
    fun getContentFeedbackInfo(contentType: Int, contentId: Int) = service.getContentFeedbackInfo(contentType, contentId)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * Here the state comes last, unlike getExploreContentList, which takes state first.
     */
    fun getConversationWrittenPublicList(page: Int?, pageSize: Int?, state: Int?) = service.getPublicConversations(page, pageSize,state)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * contentId and topicType must be non-null, while the paging values may be null.
     */
    fun getContentDiscuss(page: Int?, pageSize: Int?, contentId: Int, topicType: Int) = service.getDiscussContentList(page, pageSize, contentId, topicType)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    fun getTodayWelcome(pageNumber: Int, pageSize: Int) = service.getTodayWelcome(pageNumber, pageSize)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * All five filters are nullable and passed through as given.
     */
    fun getTodayRecommend(pageNumber: Int?, pageSize: Int?, conversationType: Int?, gameTag: Int?, conversationTag: Int?) =
        service.getTodayRecommend(pageNumber, pageSize, conversationType, gameTag, conversationTag)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun getTodayHotTopics() = service.getTodayHotTopics()
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * The article id is a String, unlike the integer ids used by the other lookups.
     */
    fun getExpertArticles(articleId: String) = service.getExpertArticle(articleId)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * Both ids are nullable and forwarded without checks.
     */
    fun getQuizAnalysis(quizId: Int?, resultId: Int?) = service.getAiAnalyze(quizId, resultId)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    fun getDialogueChatInfo() = service.getChatInfo()
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * This chain ends at ObserveOnMainTransformer and does not apply ErrorHandlerTransformer.
     */
    fun setTopicContentRemind(request: TopicContentRemindReq) = service.uploadTopicContentRemind(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    fun getTopicContentRemind() = service.getTopicContentRemind()
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * Like setTopicContentRemind, this omits ErrorHandlerTransformer.
     */
    fun sendDialogueChat(request: DialogueChatRequest) = service.sendChatMessage(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    fun likeDialogueTopicContent(request: DialogueTopicContentLikeRequest) = service.likeTopicContent(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    /**
     * The conversation id is wrapped in a ConversationRequest and sent to
     * createPublicConversation.
     */
    fun endConversation(conversation: Int) = service.createPublicConversation(ConversationRequest( conversation))
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())


    /**
     * Unlike most writes, this one keeps the full chain, including ErrorHandlerTransformer.
     */
    fun updateFavorite (request: FavoriteRequest) = service.updateFavorite(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())


    fun answerConversation(request: AnswerConversationRequest) =service.answerConversation (request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())


    /**
     * Each mark*Viewed call builds a ViewAnswerRequest with the factory for its content kind. All
     * four hit the same submitViewAnswer endpoint and end at ObserveOnMainTransformer.
     */
    fun markGameViewed(gameId : Int) = service.submitViewAnswer(ViewAnswerRequest.newGameInstance(gameId))
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    fun markQuizViewed(quizId : Int) = service.submitViewAnswer(ViewAnswerRequest.newQuizInstance(quizId))
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    fun markExerciseViewed(exerciseId : Int) = service.submitViewAnswer(ViewAnswerRequest.newExerciseInstance(exerciseId))
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    fun markConversationViewed(conversationId : Int) = service.submitViewAnswer(ViewAnswerRequest.newConversationInstance(conversationId))
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    /**
     * state and contentType are required here, while the page values may be null.
     */
    fun getExploreContentByPage(
        state : Int,
        contentType : Int,
        pageNumber : Int?,
        pageSize: Int?
    ) = service.getContentList(state, contentType, pageNumber, pageSize)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
        .compose(ErrorHandlerTransformer())

    /**
     * This chain has no ErrorHandlerTransformer.
     */
    fun submitQuestionnaire(request: QuestionnaireBean) = service.uploadQuestionnaire(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())

    /**
     * This chain also ends at ObserveOnMainTransformer.
     */
    fun submitContentDiscuss(request: ContentDiscussQuestionData) = service.uploadDiscussQuestion(request)
        .compose(ResultTransformer())
        .compose(ObserveOnMainTransformer())
}
