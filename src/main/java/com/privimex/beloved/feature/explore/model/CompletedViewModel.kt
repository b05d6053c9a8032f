/*
 * Loads the Completed tab's data into LiveData: finished contents page by page, the favorites
 * total and the newest partner message with its unread count. loadFinishedContent fetches page 1
 * and sets the cursor to 2 on success; loadMoreFinishedContent fetches at the cursor and advances
 * it only on success. Network work runs in viewModelScope, while the chat lookup runs through
 * RongCoreClient and ChatManager callbacks and posts its result.
 */
package com.privimex.beloved.feature.explore.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatManager
import app.completed.CompletedRepository
import app.discuss.DiscussChatBean
import app.preferences.UserPreferencesStore
import app.remote.ContentRemoteDataSource
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.feature.base.BaseViewModel
import di.module.ServiceModule
import feature.favorites.FavoritesRepository
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HistoryMessageOption
import io.rong.message.TextMessage
import kotlinx.coroutines.launch

/**
 * The Completed tab: finished contents page by page, the favorites count and the partner chat
 * row (latest message and unread count).
 */
class CompletedViewModel(
    private val dataSource: ContentRemoteDataSource =
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
    private val repository: CompletedRepository = CompletedRepository(dataSource),
    private val favoritesRepository: FavoritesRepository = FavoritesRepository(dataSource),
) : BaseViewModel() {

    /** The scene id the caller passed, with the first page; null when the request failed. */
    val pagedContent = MutableLiveData<Pair<Int, List<ExploreContent>>?>()

    /** The next page; null when the request failed. */
    val contentList = MutableLiveData<List<Any>?>()

    val conversation = MutableLiveData<DiscussChatBean>()

    val favoritesCountLiveData = MutableLiveData<Int>()

    private var page = 1

    fun loadFinishedContent(sceneId: Int) {
        viewModelScope.launch {
            // Always page 1, whatever page holds, so calling this again restarts paging; sceneId
            // is not sent, only echoed in the result.
            val result = repository.getFinishedContents(null, 1)
            result.onSuccess { page = 2 }
            // A success with null results posts the pair with an empty list; a failure posts null.
            pagedContent.value = result.getOrNull()?.let { sceneId to it.results.orEmpty() }
        }
    }

    fun loadMoreFinishedContent() {
        viewModelScope.launch {
            val result = repository.getFinishedContents(null, page)
            // A failed page leaves the cursor, so the next call retries it: after the first load
            // page is 2, and a successful call here fetches 2 and moves to 3.
            result.onSuccess { page++ }
            // Here null results post null, the same value a failure posts.
            contentList.value = result.getOrNull()?.results
        }
    }

    fun loadFavoritesCount() {
        viewModelScope.launch {
            favoritesRepository.getFavoriteList(false).onSuccess {
                // A missing total counts as 0; a failure posts nothing and the old count stays.
                favoritesCountLiveData.value = it.total ?: 0
            }
        }
    }

    /**
     * Reads the newest message with the partner and the unread count; nothing is posted while
     * unpaired.
     */
    fun loadConversationInfo() {
        val partnerId = UserPreferencesStore.getPartnerId()
        // Zero or negative means no partner; conversation keeps whatever it held.
        if (partnerId <= 0) return
        val targetId = partnerId.toString()
        val option = HistoryMessageOption().apply {
            count = 1
            order = HistoryMessageOption.PullOrder.DESCEND
            dataTime = 0L
        }
        RongCoreClient.getInstance().getMessages(
            Conversation.ConversationType.PRIVATE, targetId, option,
            IRongCoreCallback.IGetMessageCallback { messages, _ ->
                val latest = messages?.lastOrNull()
                // The unread count is read after the history callback, and the bean is posted even
                // with no message, with null text and date; non-text messages also give null text.
                // div(1000) turns the millisecond sentTime into seconds: 1700000000123 becomes
                // 1700000000.
                ChatManager.getUnreadCount(Conversation.ConversationType.PRIVATE, targetId) { count ->
                    conversation.postValue(
                        DiscussChatBean(
                            message = (latest?.content as? TextMessage)?.content,
                            date = latest?.sentTime?.div(1000),
                            unReadCount = count
                        )
                    )
                }
            }
        )
    }
}
