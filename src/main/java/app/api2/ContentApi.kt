/*
 * Retrofit interface for the /client/content endpoints: daily feeds, catalog and search, content
 * details, answer and finish submissions, discussions, AI chat and analysis, preferences,
 * questionnaires, favorites and feedback. Every method returns a Single that emits the Retrofit
 * Response. An HTTP error status therefore arrives as a Response for the caller to check, while
 * network or conversion failures end the Single with an error. Nullable query arguments are left
 * out of the URL when null. Several paths serve a read and a write with different verbs, and the
 * write body often uses the same type the read returns.
 */
package app.api2

import app.explore.model.ExpertInformation
import com.privimex.beloved.bean.QuestionnaireBean
import com.privimex.beloved.bean.conversation.ConversationRequest
import com.privimex.beloved.bean.exercise.ExerciseFinishRequest
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.quiz.QuizFinishRequest
import com.privimex.beloved.bean.request.AnswerConversationRequest
import com.privimex.beloved.bean.request.ChallengeFinishRequest
import com.privimex.beloved.bean.request.ChallengeUpdateRequest
import com.privimex.beloved.bean.request.GameFinishRequest
import com.privimex.beloved.bean.request.PreferenceInfoRequest
import com.privimex.beloved.bean.request.ViewAnswerRequest
import com.privimex.beloved.bean.request.ai.DialogueChatRequest
import com.privimex.beloved.bean.request.ai.DialogueTopicContentLikeRequest
import com.privimex.beloved.bean.request.ai.TopicContentRemindReq
import com.privimex.beloved.bean.request.content.ContentDiscussQuestionData
import com.privimex.beloved.bean.response.ChallengeData
import com.privimex.beloved.bean.response.ChallengeFinishResponse
import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.ChallengeNotFinishedResponse
import com.privimex.beloved.bean.response.ConversationInfoResponse
import com.privimex.beloved.bean.response.ConversationWrittenPublicListResponse
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.ExploreContentListResponse
import com.privimex.beloved.bean.response.ExploreSearchContentListResponse
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.bean.response.InteractiveCardContentResponse
import com.privimex.beloved.bean.response.StatisticResponse
import com.privimex.beloved.bean.response.TagListResponse
import com.privimex.beloved.bean.response.TodayFreeContent
import com.privimex.beloved.bean.response.TodayHotTopicsContent
import com.privimex.beloved.bean.response.TodayRecommendContent
import com.privimex.beloved.bean.response.TodayWelcomeContent
import com.privimex.beloved.bean.response.ai.DialogueChatInfo
import com.privimex.beloved.bean.response.ai.DialogueChatRep
import com.privimex.beloved.bean.response.ai.TopicContentRemindRep
import com.privimex.beloved.bean.response.content.ContentDiscussResponse
import com.privimex.beloved.bean.response.exercise.ExerciseInfoResponse
import com.privimex.beloved.bean.response.favorites.FavoritesContentResponse
import com.privimex.beloved.bean.response.quiz.QuizAIResponse
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.feature.explore.bean.ExpertArticles
import com.privimex.beloved.feature.favorites.model.FavoriteRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Query

interface ContentApi {

    /**
     * Each rank is optional and omitted when null; for example getTodayRecommend(1, null, null,
     * null, null) sends only conversation_rank=1.
     */
    @GET("/client/content/today/recommend")
    fun getTodayRecommend(
        @Query("conversation_rank") conversationRank: Int?,
        @Query("challenge_rank") challengeRank: Int?,
        @Query("game_rank") gameRank: Int?,
        @Query("quiz_rank") quizRank: Int?,
        @Query("exercise_rank") exerciseRank: Int?
    ): Single<Response<TodayRecommendContent>>

    /**
     * Both arguments are non-null Ints and always sent, e.g. id=5&answer=0. The quiz, exercise and
     * conversation info calls take the same id/answer pair.
     */
    @GET("/client/content/game/info")
    fun getGameInfo(@Query("id") id: Int, @Query("answer") answer: Int): Single<Response<GameInfoResponse>>

    /**
     * article_id is a String, unlike the Int ids taken by the game, quiz, exercise, conversation
     * and challenge detail calls.
     */
    @GET("/client/content/expert/article")
    fun getExpertArticle(@Query("article_id") articleId: String): Single<Response<ExpertArticles>>

    /**
     * keyword is required and is percent-encoded by Retrofit into the query string.
     */
    @GET("/client/content/search")
    fun searchContent(@Query("keyword") keyword: String): Single<Response<ExploreSearchContentListResponse>>

    /**
     * Paging pattern shared with the other tag-filtered list calls: tag_id, page_num and page_size
     * are all optional, and any null is dropped from the URL.
     */
    @GET("/client/content/available/contents")
    fun getAvailableContents(
        @Query("tag_id") tagId: Int?,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<ExploreContentListResponse>>

    /**
     * type is required, while state and the paging values are optional.
     */
    @GET("/client/content/list")
    fun getContentList(
        @Query("type") type: Int,
        @Query("state") state: Int?,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<ExploreContentListResponse>>

    /**
     * Takes the same optional tag and paging parameters as getAvailableContents but parses into
     * ChallengeNotFinishedResponse; getFinishedChallenges is its counterpart returning
     * ChallengeFinishedResponse.
     */
    @GET("/client/content/challenge/available")
    fun getAvailableChallenges(
        @Query("tag_id") tagId: Int?,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<ChallengeNotFinishedResponse>>

    /**
     * One of three today/waiting list calls (see, answer, other_answer) that share the same
     * optional paging parameters and the InteractiveCardContentResponse body type.
     */
    @GET("/client/content/today/waiting/see")
    fun getWaitingSeeCards(
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<InteractiveCardContentResponse>>

    /**
     * Posts a discussion question; getDiscussContentList reads the discussion list for a content
     * item.
     */
    @POST("/client/content/discuss_content/upload")
    fun uploadDiscussQuestion(@Body data: ContentDiscussQuestionData): Single<Response<EmptyResponse>>

    /**
     * Both ids are required here and always sent, unlike the optional rank parameters of
     * getTodayRecommend.
     */
    @GET("/client/content/today/welcome")
    fun getTodayWelcome(
        @Query("conversation_id") conversationId: Int,
        @Query("game_id") gameId: Int
    ): Single<Response<TodayWelcomeContent>>

    @GET("/client/content/one_person/finished/contents")
    fun getOnePersonFinishedContents(
        @Query("tag_id") tagId: Int?,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<ExploreContentListResponse>>

    /**
     * Shares its path with uploadTopicContentRemind: GET reads a TopicContentRemindRep, while POST
     * sends a TopicContentRemindReq.
     */
    @GET("/client/content/topic_content/remind")
    fun getTopicContentRemind(): Single<Response<TopicContentRemindRep>>

    /**
     * The response is parsed into PreferenceInfoRequest, the same type that updatePreferenceInfo
     * posts to this path.
     */
    @GET("/client/content/preference/info")
    fun getPreferenceInfo(): Single<Response<PreferenceInfoRequest>>

    @POST("/client/content/topic_content/remind")
    fun uploadTopicContentRemind(@Body req: TopicContentRemindReq): Single<Response<EmptyResponse>>

    @GET("/client/content/quiz/info")
    fun getQuizInfo(@Query("id") id: Int, @Query("answer") answer: Int): Single<Response<QuizInfoResponse>>

    @GET("/client/content/expert/list")
    fun getExpertList(): Single<Response<ExpertInformation>>

    @POST("/client/content/conversation/answer")
    fun answerConversation(@Body request: AnswerConversationRequest): Single<Response<EmptyResponse>>

    @GET("/client/content/exercise/info")
    fun getExerciseInfo(@Query("id") id: Int, @Query("answer") answer: Int): Single<Response<ExerciseInfoResponse>>

    /**
     * Uses the query name page rather than the page_num used by the other paged calls. All four
     * parameters are optional and omitted when null.
     */
    @GET("/client/content/discuss_content/list")
    fun getDiscussContentList(
        @Query("content_id") contentId: Int?,
        @Query("content_type") contentType: Int?,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
    ): Single<Response<ContentDiscussResponse>>

    /**
     * Creates a challenge record with POST and returns a ChallengeFinishResponse;
     * updateChallengeRecord uses PUT on the same path and returns an empty body.
     */
    @POST("/client/content/challenge/record")
    fun recordChallengeFinish(@Body request: ChallengeFinishRequest): Single<Response<ChallengeFinishResponse>>

    /**
     * This v2 path and getTodayFree both parse into TodayFreeContent, so callers can switch
     * between them without changing the result type.
     */
    @GET("/client/content/today/free/v2")
    fun getTodayFreeV2(): Single<Response<TodayFreeContent>>

    @GET("/client/content/challenge/finished")
    fun getFinishedChallenges(
        @Query("tag_id") tagId: Int?,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<ChallengeFinishedResponse>>

    @GET("/client/content/today/free")
    fun getTodayFree(): Single<Response<TodayFreeContent>>

    @POST("/client/content/answer/see")
    fun submitViewAnswer(@Body request: ViewAnswerRequest): Single<Response<EmptyResponse>>

    /**
     * The exercise, game and quiz finish submissions each post their request body to an .../answer
     * path and get back only an EmptyResponse.
     */
    @POST("/client/content/exercise/answer")
    fun submitExerciseAnswer(@Body request: ExerciseFinishRequest): Single<Response<EmptyResponse>>

    @GET("/client/content/chat/info")
    fun getChatInfo(): Single<Response<DialogueChatInfo>>

    @GET("/client/content/today/waiting/answer")
    fun getWaitingAnswerCards(
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<InteractiveCardContentResponse>>

    /**
     * Unlike most posts in this interface, this one returns a typed body, DialogueChatRep;
     * getChatInfo reads the surrounding DialogueChatInfo.
     */
    @POST("/client/content/chat/message")
    fun sendChatMessage(@Body request: DialogueChatRequest): Single<Response<DialogueChatRep>>

    @GET("/client/content/challenge/info")
    fun getChallengeInfo(@Query("id") id: Int): Single<Response<ChallengeData>>

    @GET("/client/content/questionnaire/info")
    fun getQuestionnaireInfo(): Single<Response<QuestionnaireBean>>

    /**
     * Both query values are optional even though they identify the content; a null one is omitted
     * from the URL.
     */
    @GET("/client/content/answer/ai_analyze")
    fun getAiAnalyze(
        @Query("content_id") contentId: Int?,
        @Query("content_type") contentType: Int?
    ): Single<Response<QuizAIResponse>>

    /**
     * Posts to the path that getContentFeedbackInfo reads with GET, using ContentFeedbackInfo in
     * both directions.
     */
    @POST("/client/content/feed_back/info")
    fun uploadContentFeedback(@Body info: ContentFeedbackInfo): Single<Response<EmptyResponse>>

    @GET("/client/content/today/hot_topics")
    fun getTodayHotTopics(): Single<Response<TodayHotTopicsContent>>

    /**
     * conversation_id and both paging values are optional; when conversation_id is null it is
     * omitted from the URL.
     */
    @GET("/client/content/conversation/public/list")
    fun getPublicConversations(
        @Query("conversation_id") conversationId: Int?,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<ConversationWrittenPublicListResponse>>

    /**
     * Sends back the QuestionnaireBean type that getQuestionnaireInfo returns.
     */
    @POST("/client/content/questionnaire/upload")
    fun uploadQuestionnaire(@Body questionnaire: QuestionnaireBean): Single<Response<EmptyResponse>>

    @PUT("/client/content/challenge/record")
    fun updateChallengeRecord(@Body data: ChallengeUpdateRequest): Single<Response<EmptyResponse>>

    @POST("/client/content/game/answer")
    fun submitGameAnswer(@Body data: GameFinishRequest): Single<Response<EmptyResponse>>

    @GET("/client/content/today/waiting/other_answer")
    fun getWaitingOtherAnswerCards(
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<InteractiveCardContentResponse>>

    @POST("/client/content/preference/info")
    fun updatePreferenceInfo(@Body request: PreferenceInfoRequest): Single<Response<EmptyResponse>>

    @POST("client/content/topic_content/like")
    fun likeTopicContent(@Body request: DialogueTopicContentLikeRequest): Single<Response<EmptyResponse>>

    /**
     * type is required; page_num and page_size may be null and are then omitted.
     */
    @GET("/client/content/tags")
    fun getTags(
        @Query("type") type: Int,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<TagListResponse>>

    @POST("/client/content/quiz/answer")
    fun submitQuizAnswer(@Body request: QuizFinishRequest): Single<Response<EmptyResponse>>

    /**
     * Both parameters are required. The Kotlin order puts content type first, the reverse of
     * getAiAnalyze, so positional calls must not swap them.
     */
    @GET("/client/content/feed_back/info")
    fun getContentFeedbackInfo(
        @Query("content_type") contentType: Int,
        @Query("content_id") contentId: Int
    ): Single<Response<ContentFeedbackInfo>>

    @POST("/client/content/conversation/public")
    fun createPublicConversation(@Body request: ConversationRequest): Single<Response<EmptyResponse>>

    /**
     * show_content is a required Boolean, converted to the text true or false in the query.
     */
    @GET("/client/content/favorite/list")
    fun getFavoritesContent(
        @Query("show_content") showContent: Boolean
    ): Single<Response<FavoritesContentResponse>>

    /**
     * Posts a FavoriteRequest; favorites are read back through getFavoritesContent.
     */
    @POST("/client/content/favorite")
    fun updateFavorite(@Body data: FavoriteRequest): Single<Response<EmptyResponse>>

    @GET("/client/content/conversation/info")
    fun getConversationInfo(@Query("id") id: Int, @Query("answer") answer: Int): Single<Response<ConversationInfoResponse>>

    @GET("/client/content/finish/statistic")
    fun getFinishStatistic(): Single<Response<StatisticResponse>>

    @GET("/client/content/finished/contents")
    fun getFinishedContents(
        @Query("tag_id") tagId: Int?,
        @Query("page_num") pageNum: Int?,
        @Query("page_size") pageSize: Int?
    ): Single<Response<ExploreContentListResponse>>

}
