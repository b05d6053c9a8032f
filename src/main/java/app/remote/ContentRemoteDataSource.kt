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

/**
 * Every method passes ContentApi's source ResultTransformer first, then ObserveOnMainTransformer,
 * then usually ErrorHandlerTransformer. All methods keep this order.
 */
class ContentRemoteDataSource(val service: ContentApi) {

    /**
     * Null state or paging values are forwarded unchanged to getAvailableContents.
     */
    fun getExploreContentList(state: Int?, pageNumber: Int?, pageSize: Int?) = service.getAvailableContents(state, pageNumber, pageSize)
            .b(ResultTransformer())
            .b(ObserveOnMainTransformer())
            .b(ErrorHandlerTransformer())

    fun getFavoritesContent(finished: Boolean) = service.getFavoritesContent(finished)
            .b(ResultTransformer())
            .b(ObserveOnMainTransformer())
            .b(ErrorHandlerTransformer())


    /**
     * 按内容类型获取内容详情，参数为空或请求失败时返回 null
     */
    suspend fun getContentBeanByContentIdAndType(contentId: Int?, contentType: Int?): ContentBean? {
        // Both values are required. If either is null, this returns null without sending any
        // request.
        if (contentId == null || contentType == null) {
            return null
        }
        // The type code picks the endpoint: 2 is a game, 4 a quiz and 5 an exercise. 1, 3 and any
        // other code load a conversation.
        return when (contentType) {
            // Passing false sends 0 as the answer-state flag. A missing game field in the result
            // also yields null.
            2 -> getGameInfo(contentId, false).awaitResult().getOrNull()?.game?.toContentBean()
            4 -> getQuizInfo(contentId, false).awaitResult().getOrNull()?.quiz?.toContentBean()
            5 -> getExerciseInfo(contentId, false).awaitResult().getOrNull()?.exercise?.toContentBean()
            // Conversations are always requested with conversationType 0, here and in the fallback
            // branch.
            1, 3 -> getConversationInfo(contentId, 0).awaitResult().getOrNull()?.toContentBean()
            else -> {
                // Unknown type codes fall back to a conversation lookup instead of returning null.
                getConversationInfo(contentId, 0).awaitResult().getOrNull()?.toContentBean()
            }
        }
    }

    fun getConversationInfo(conversationId: Int, conversationType: Int) = service.getConversationInfo(conversationId, conversationType)
            .b(ResultTransformer())
            .b(ObserveOnMainTransformer())
            .b(ErrorHandlerTransformer())

    fun getStatistic() = service.getFinishStatistic()
            .b(ResultTransformer())
            .b(ObserveOnMainTransformer())
            .b(ErrorHandlerTransformer())

    /**
     * Calls getFinishedContents. contentTag is sent third and may be null, like the paging values.
     */
    fun getExploreContentByTag(pageNumber: Int?, pageSize: Int?, contentTag: Int?) = service.getFinishedContents(pageNumber, pageSize, contentTag)
            .b(ResultTransformer())
            .b(ObserveOnMainTransformer())
            .b(ErrorHandlerTransformer())

    /**
     * Calls getOnePersonFinishedContents with the same argument order as getExploreContentByTag.
     */
    fun getExploreContentByCategory(pageNumber: Int?, pageSize: Int?, contentTag: Int?) = service.getOnePersonFinishedContents(pageNumber, pageSize, contentTag)
            .b(ResultTransformer())
            .b(ObserveOnMainTransformer())
            .b(ErrorHandlerTransformer())

    fun getExploreSearchContentByKeyword(keyword: String?) = service.searchContent(keyword)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    /**
     * The flag goes out as an int: true, the default, becomes 1 and false becomes 0.
     * getExerciseInfo and getGameInfo map it the same way.
     */
    fun getQuizInfo(quizId: Int , shouldCheckAnswerState: Boolean = true) = service.getQuizInfo(quizId, if(shouldCheckAnswerState) 1 else 0)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getExerciseInfo(exerciseId: Int, shouldCheckAnswerState: Boolean = true) = service.getExerciseInfo(exerciseId, if(shouldCheckAnswerState) 1 else 0)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getGameInfo(gameId: Int , shouldCheckAnswerState: Boolean = true) = service.getGameInfo(gameId, if(shouldCheckAnswerState) 1 else 0)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun finishGame(request: GameFinishRequest) = service.submitGameAnswer(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun finishQuiz(request: QuizFinishRequest) = service.submitQuizAnswer(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun finishExercise(request: ExerciseFinishRequest) = service.submitExerciseAnswer(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())


    fun getPreferenceInfo() = service.getPreferenceInfo()
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun submitPreference(request: PreferenceInfoRequest) = service.updatePreferenceInfo(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun submitContentFeedback(request: ContentFeedbackInfo) = service.uploadContentFeedback(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getContentFeedbackInfo(contentType: Int, contentId: Int) = service.getContentFeedbackInfo(contentType, contentId)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getConversationWrittenPublicList(page: Int?, pageSize: Int?, state: Int?) = service.getPublicConversations(page, pageSize,state)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getContentDiscuss(page: Int?, pageSize: Int?, contentId: Int, topicType: Int) = service.getDiscussContentList(page, pageSize, contentId, topicType)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getTodayWelcome(pageNumber: Int, pageSize: Int) = service.getTodayWelcome(pageNumber, pageSize)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getTodayRecommend(pageNumber: Int?, pageSize: Int?, conversationType: Int?, gameTag: Int?, conversationTag: Int?) =
        service.getTodayRecommend(pageNumber, pageSize, conversationType, gameTag, conversationTag)
            .b(ResultTransformer())
            .b(ObserveOnMainTransformer())
            .b(ErrorHandlerTransformer())

    fun getTodayHotTopics() = service.getTodayHotTopics()
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getExpertArticles(articleId: String) = service.getExpertArticle(articleId)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getQuizAnalysis(quizId: Int?, resultId: Int?) = service.getAiAnalyze(quizId, resultId)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun getDialogueChatInfo() = service.getChatInfo()
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    /**
     * This write call and the others that stop after ObserveOnMainTransformer pass errors to the
     * subscriber without ErrorHandlerTransformer.
     */
    fun setTopicContentRemind(request: TopicContentRemindReq) = service.uploadTopicContentRemind(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    fun getTopicContentRemind() = service.getTopicContentRemind()
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun sendDialogueChat(request: DialogueChatRequest) = service.sendChatMessage(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    fun likeDialogueTopicContent(request: DialogueTopicContentLikeRequest) = service.likeTopicContent(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    /**
     * Builds a ConversationRequest from the id alone and posts it to createPublicConversation.
     */
    fun endConversation(conversation: Int) = service.createPublicConversation(ConversationRequest( conversation))
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())


    fun updateFavorite (request: FavoriteRequest) = service.updateFavorite(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())


    fun answerConversation(request: AnswerConversationRequest) =service.answerConversation (request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())


    /**
     * The four mark methods share submitViewAnswer. Only the ViewAnswerRequest factory decides
     * which content kind is marked.
     */
    fun markGameViewed(gameId : Int) = service.submitViewAnswer(ViewAnswerRequest.newGameInstance(gameId))
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    fun markQuizViewed(quizId : Int) = service.submitViewAnswer(ViewAnswerRequest.newQuizInstance(quizId))
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    fun markExerciseViewed(exerciseId : Int) = service.submitViewAnswer(ViewAnswerRequest.newExerciseInstance(exerciseId))
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    fun markConversationViewed(conversationId : Int) = service.submitViewAnswer(ViewAnswerRequest.newConversationInstance(conversationId))
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    /**
     * state and contentType are required here. The paging values may be null and are forwarded as
     * they are.
     */
    fun getExploreContentByPage(
        state : Int,
        contentType : Int,
        pageNumber : Int?,
        pageSize: Int?
    ) = service.getContentList(state, contentType, pageNumber, pageSize)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
        .b(ErrorHandlerTransformer())

    fun submitQuestionnaire(request: QuestionnaireBean) = service.uploadQuestionnaire(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())

    fun submitContentDiscuss(request: ContentDiscussQuestionData) = service.uploadDiscussQuestion(request)
        .b(ResultTransformer())
        .b(ObserveOnMainTransformer())
}
