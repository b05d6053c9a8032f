/*
 * Backs a conversation detail screen: it loads the conversation with the user's first draft answer
 * and a survey flag, submits answers, toggles favorites, posts feedback, and loads the public
 * answer list. It keeps a stored conversationId, set through setConversationId, which the methods
 * that take no id read, treating null as 0. hasPublicAnswer can be raised by several paths: the
 * initial load, the refresh after answering, getContentMessage and postConversationPublic. Calling
 * getContentMessage and letting it finish before postConversationPublic makes that call update the
 * stored message instead of inserting a new one. Results reach the UI through the LiveData fields,
 * while isFavorite and showFeedback are read directly.
 */
package com.privimex.beloved.feature.conversation.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.request.AnswerConversationRequest
import com.privimex.beloved.bean.response.ConversationInfoResponse
import com.privimex.beloved.bean.response.ConversationWrittenPublicListResponse
import com.privimex.beloved.bean.response.isPublic
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.favorites.model.FavoriteRequest
import app.conversation2.ConversationRepository
import app.db.draft.DraftAnswer
import feature.favorites.FavoritesRepository
import kotlinx.coroutines.launch
import app.billing.ContentTypeMapper
import data.message.ContentMessage
import message.isMessagePublic
import app.preferences.UserPreferencesStore
import app.remote.ContentRemoteDataSource
import com.privimex.beloved.BelovedApplication
import di.module.DatabaseModule
import di.module.ServiceModule

/**
 * 问题详情页面 ViewModel
 * 包含问题信息、回答、草稿和收藏相关功能
 */
class ConversationViewModel(
    private val repository: ConversationRepository = ConversationRepository(
        DatabaseModule.provideDraftAnswerDao(DatabaseModule.provideUserDatabase(BelovedApplication.requireInstance())),
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
        DatabaseModule.provideContentMessageDao(DatabaseModule.provideUserDatabase(BelovedApplication.requireInstance())),
    ),
    private val favoriteRepository: FavoritesRepository =
        FavoritesRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit()))),
) : BaseViewModel() {
    // 问题ID
    private var conversationId: Int? = null

    // 是否正在回答
    private var isAnswering: Boolean = false

    // 问题标题
    var contentTitle: String? = null

    // 是否已收藏
    var isFavorite: Boolean = false
        /**
         * Set from the loaded conversation, then changed only by a successful favorite or cancel
         * request.
         */
        private set

    // 是否需要显示反馈弹窗
    var showFeedback: Boolean = false
        /**
         * Set from the survey result during the initial load, and cleared only when a feedback
         * post succeeds.
         */
        private set

    /**
     * Filled by getContentMessage; its id decides whether postConversationPublic inserts or
     * updates.
     */
    private var contentMessage: ContentMessage? = null

    /**
     * The load paths only ever raise this to true and never lower it; only setHasPublicAnswer can
     * set it back to false.
     */
    private var hasPublicAnswer: Boolean = false


    // 问题和草稿答案的 LiveData
    val conversationAndDraftLiveData: MutableLiveData<Pair<ConversationInfoResponse?, DraftAnswer?>?> =
        MutableLiveData<Pair<ConversationInfoResponse?, DraftAnswer?>?>()

    // 问题信息 LiveData
    val conversationInfoLiveData = MutableLiveData<ConversationInfoResponse>()

    // 反馈提交结果 LiveData
    val feedbackResultLiveData = MutableLiveData<Boolean>()

    // 收藏结果 LiveData
    val favoriteLiveData = MutableLiveData<Boolean>()

    // 取消收藏结果 LiveData
    val cancelFavoriteLiveData = MutableLiveData<Boolean?>()

    private var conversationPublicList: MutableLiveData<ConversationWrittenPublicListResponse?> =
        MutableLiveData<ConversationWrittenPublicListResponse?>()

    /**
     * Exposes the same instance as conversationPublicList, so observers see each value
     * fetchConversationPublicList posts.
     */
    val publicListLiveData: MutableLiveData<ConversationWrittenPublicListResponse?> =
        conversationPublicList

    /**
     * Must be called before fetchConversationPublicList, postConversationPublic and
     * getContentMessage, which otherwise send 0 as the id.
     */
    fun setConversationId(conversationId: Int?) {
        this.conversationId = conversationId
    }

    fun getHasPublicAnswer(): Boolean = hasPublicAnswer

    fun setHasPublicAnswer(hasPublicAnswer: Boolean) {
        this.hasPublicAnswer = hasPublicAnswer
    }

    /**
     * 加载问题详情
     */
    fun getConversationAndDraftAnswer(conversationId: Int) {
        viewModelScope.launch {
            // The three repository calls run one after another inside this coroutine.
            val conversationResult = repository.getConversationInfo(conversationId, 1)
            val draftResult = repository.getDraftAnswer(UserPreferencesStore.getUid(), conversationId)
            val needShowFeedback = repository.getAnswerQuestionSurvey(conversationId)

            val info = needShowFeedback.getOrNull()
            // A failed survey call or a null result leaves showFeedback false; it does not affect
            // the success check below.
            showFeedback = info?.needShowFeedback() ?: false

            // Both the conversation and the draft lookup must succeed; the survey result plays no
            // part here.
            if (conversationResult.isSuccess && draftResult.isSuccess) {
                val conversationInfoResponse = conversationResult.getOrNull()
                val draftAnswers = draftResult.getOrNull()
                // Only the first draft is used, and an empty list gives a null draft.
                val draftAnswer = draftAnswers?.getOrNull(0)

                // 设置是否收藏
                isFavorite = conversationInfoResponse?.isFavorite() ?: false
                // Observers that are triggered by this assignment and read getHasPublicAnswer
                // still see the value from before the loop below.
                conversationAndDraftLiveData.value = Pair(conversationInfoResponse, draftAnswer)

                val answers = conversationInfoResponse?.answers ?: emptyList()
                // The flag turns true at the first public answer by the current uid and then stays
                // true. For the user's answers [private, public], it goes false, then true.
                answers.forEach { item ->
                    if (item.uid == UserPreferencesStore.getUid()) {
                        if (!hasPublicAnswer) {
                            hasPublicAnswer = item.isPublic()
                        }
                    }
                }
            } else {
                // A null value marks a failed load, which differs from a pair that holds null
                // members.
                conversationAndDraftLiveData.value = null
            }
        }
    }

    fun fetchConversationPublicList() {
        val conversationId = conversationId ?: 0
        viewModelScope.launch {
            val listResult = repository.getConversationPublicList(conversationId)
            // A failure posts null, which makes hasPublicList return false.
            conversationPublicList.value = listResult.getOrNull()
        }
    }

    private fun createContentMessage(): ContentMessage {
        return ContentMessage.createDefault().apply {
            this.contentId = conversationId
            this.contentType = 1
            this.isPublic = 1
        }
    }

    fun hasPublicList(): Boolean {
        // True only when a list has loaded and its results are non-empty; a null value or null
        // results give false.
        return !conversationPublicList.value?.results.isNullOrEmpty()
    }

    /**
     * 保存草稿答案
     */
    fun saveDraftAnswer(draftAnswer: DraftAnswer) {
        // Unlike most methods here, this call is not wrapped in a coroutine.
        repository.insertDraftAnswer(draftAnswer)
    }

    fun postConversationPublic() {
        // The flag is raised before the request is sent and does not depend on its outcome.
        setHasPublicAnswer(true)
        val conversationId = this.conversationId ?: 0
        viewModelScope.launch {
            // The result of this call is ignored, and the local message write below starts without
            // waiting for it.
            repository.postConversationPublic(conversationId)
        }

        // A message without an id has not been stored yet, so a new one is inserted.
        // Otherwise the loaded message is updated in place. If getContentMessage has not finished,
        // this takes the insert path.
        if (contentMessage?.id == null) {
            val contentMessage = createContentMessage().apply {
                this.isPublic = 1
            }
            viewModelScope.launch {
                repository.insertContentMessage(contentMessage)
            }
        } else {
            contentMessage?.apply {
                this@apply.contentId = this@ConversationViewModel.conversationId
                this@apply.contentType = 1
                this@apply.isPublic = 1
            }
            viewModelScope.launch {
                repository.updateContentMessage(contentMessage ?: createContentMessage())
            }
        }
    }

    fun postFeedbackInfo(request: ContentFeedbackInfo) {
        viewModelScope.launch {
            val postFeedbackInfoResult = repository.postFeedbackInfo(request)
            if (postFeedbackInfoResult.isSuccess) {
                val result = postFeedbackInfoResult.getOrNull()
                // showFeedback is cleared only on success, so a failed post keeps the feedback
                // prompt eligible.
                showFeedback = false
            }
            // Observers receive false on failure and true on success.
            feedbackResultLiveData.value = postFeedbackInfoResult.isSuccess
        }
    }

    fun deleteFeedback(id: Int) {
        // Called directly without a coroutine, and no result is reported back.
        repository.deleteFeedback(id)
    }

    /**
     * 回答问题后刷新页面
     */
    private fun refreshConversationAfterAnswer(conversationId: Int) {
        viewModelScope.launch {
            val result = repository.getConversationInfo(conversationId, 1)
            if (result.isSuccess) {
                // This cannot throw because isSuccess was checked first.
                val conversationInfo = result.getOrThrow()
                conversationInfoLiveData.value = conversationInfo

                val answers = conversationInfo?.answers
                answers?.forEach { item ->
                    if (item.uid == UserPreferencesStore.getUid()) {
                        if (!hasPublicAnswer) {
                            hasPublicAnswer = item.isPublic()
                        }
                    }
                }
            }
            // The flag is cleared after the refresh whether or not the refresh succeeded, which
            // lets answer run again.
            isAnswering = false
        }
    }

    /**
     * 更新草稿答案
     */
    fun updateDraftAnswer(draftAnswer: DraftAnswer) {
        repository.updateDraftAnswer(draftAnswer)
    }

    // 来源标识
    private var source: String = "none"

    fun setSource(source: String) {
        this.source = source
    }

    /**
     * 提交回答
     */
    fun answer(conversationId: Int, answerContent: String) {
        // A call made while a submission or its follow-up refresh is still pending returns without
        // doing anything.
        if (isAnswering) return

        isAnswering = true
        viewModelScope.launch {
            // 来自今日欢迎或简介时为 1，否则为 2
            val answerType = if (isTodayWelcomeOrIntro()) {
                1
            } else {
                2
            }
            val answerConversationResult =
                repository.answerConversation(
                    AnswerConversationRequest(
                        conversationId,
                        answerContent,
                        answerType
                    )
                        .apply {
                            // The request's source is the stored source string passed through
                            // ContentTypeMapper.toTagName.
                            source = ContentTypeMapper.toTagName(this@ConversationViewModel.source)
                        }
                )
            if (answerConversationResult.isSuccess) {
                // 提交成功，刷新整个详情数据，获取回答的可见性
                answerConversationResult.getOrNull().let {
                    // On success isAnswering stays true until this refresh coroutine finishes.
                    refreshConversationAfterAnswer(conversationId)
                }
            }

            // On failure the flag is cleared here, because no refresh runs.
            if (answerConversationResult.exceptionOrNull() != null) {
                isAnswering = false
            }
        }
    }

    /**
     * 取消收藏
     */
    fun cancelFavoriteContent(contentId: Int) {
        viewModelScope.launch {
            val cancelFavoriteRequest = FavoriteRequest.createCancelFavorite(
                1,
                contentId
            )
            val cancelResult = favoriteRepository.postFavorite(cancelFavoriteRequest)
            if (cancelResult.isSuccess) {
                // isFavorite changes only on success, while the LiveData carries the outcome
                // either way.
                isFavorite = false
            }
            cancelFavoriteLiveData.value = cancelResult.isSuccess
        }
    }

    /**
     * 收藏问题
     */
    fun favoriteContent(contentId: Int) {
        viewModelScope.launch {
            val favoriteRequest = FavoriteRequest.createFavorite(
                1,
                contentId
            )
            val favoriteResult = favoriteRepository.postFavorite(favoriteRequest)
            if (favoriteResult.isSuccess) {
                isFavorite = true
            }
            favoriteLiveData.value = favoriteResult.isSuccess
        }
    }

    /**
     * 判断是否来自今日欢迎或简介
     */
    private fun isTodayWelcomeOrIntro(): Boolean {
        val src = source
        // Only these two exact strings count; any other source, including the default, gives
        // false.
        return src == "today_welcome" ||
                src == "today_intro"
    }

    /**
     * 获取 conversationId，为 null 时返回 0
     */
    fun getConversationIdOrZero(): Int = conversationId ?: 0

    fun getContentMessage() {
        viewModelScope.launch {
            // A null stored id is sent as 0.
            val res = repository.getContentMessage(conversationId ?: 0)
            contentMessage = res.getOrNull()
            if (!hasPublicAnswer) {
                // A stored message can only raise the flag; if a loaded answer has already made it
                // true, it stays true.
                hasPublicAnswer = contentMessage?.isMessagePublic() ?: false
            }
        }
    }

    /**
     * 获取 contentTitle，为 null 时返回空字符串
     */
    fun getContentTitleOrEmpty(): String = contentTitle ?: ""
}
