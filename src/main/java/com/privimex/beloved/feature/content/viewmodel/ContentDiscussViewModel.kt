/*
 * Keeps a list of discussion items for one piece of content. It loads history pages from the
 * repository and puts them at the front, and adds questions the user sends to the end. Each change
 * publishes a clone of the list, together with a scroll-to-bottom flag, through messagesLiveData,
 * and footerStateLiveData reports the paging state. setContentInfo should run before loading or
 * sending, because the content type and id go into every request. Sending a question adds a
 * pending item and uploads the question, and only a successful upload sends a chat system message
 * to the partner.
 */
package com.privimex.beloved.feature.content.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.ContentTypeMapper
import app.chat.ChatManager
import app.message.ContentDiscussMessage
import model.DiscussItem
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import com.privimex.beloved.bean.request.content.ContentDiscussQuestionData
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.chat.message.SystemMessage
import feature.content.repository.ContentDiscussRepository
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule
import chat.message2.BoundedMessageList
import ui.state.FooterState
import ui.state.IdleState
import ui.state.LoadingState
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessagePushConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContentDiscussViewModel(
    private val repository: ContentDiscussRepository =
        ContentDiscussRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())))
) : BaseViewModel() {

    private val messages = BoundedMessageList<DiscussItem>(3000)
    /**
     * Each value pairs the list snapshot with whether the view should scroll to the bottom.
     */
    val messagesLiveData = MutableLiveData<Pair<BoundedMessageList<DiscussItem>, Boolean>>()
    val footerStateLiveData = MutableLiveData<FooterState>()

    /**
     * This is the next page to request; refresh resets it to 1.
     */
    private var page = 1
    private var loadJob: Job? = null

    private var contentType: Int? = null
    private var contentId: Int? = null

    private var pendingItem: DiscussItem? = null
    /**
     * This keeps the last question sent so that retry can resend it without rebuilding it.
     */
    private var questionData: ContentDiscussQuestionData? = null

    fun getContentTypeName(): String? = ContentTypeMapper.toContentTypeName(contentType)

    fun refresh() {
        page = 1
        loadHistoryMessage { publishMessages(scrollToBottom = true) }
    }

    fun loadMore() {
        // Skips the call while a load is still running, so the same page is never requested twice
        // at once.
        if (loadJob?.isActive == true) return
        loadHistoryMessage { publishMessages(scrollToBottom = false) }
    }

    /**
     * Load history and prepend to [messages]; then call [onComplete].
     * @param onComplete listener to trigger after loading
     */
    fun loadHistoryMessage(onComplete: (() -> Unit)?) {
        // On page 1 the list is cleared first, so refresh replaces the items instead of stacking a
        // second copy.
        if (page == 1) {
            messages.clear()
        }

        loadJob = viewModelScope.launch {
            val list = repository.getContentList(contentId, contentType, page)
            // The fetched list is reversed before it is prepended, so the received order [c, b, a]
            // sits at the front as [a, b, c].
            if (list.isNotEmpty()) prependMessages(list.toMutableList().toDiscussItems())
            // The footer goes idle after the first page or an empty page; other pages leave it loading.
            if (page == 1 || list.isEmpty()) showFooterIdle() else showFooterLoading()
            // Past the first page, the page advances only when the page came back non-empty.
            if (page == 1 || list.isNotEmpty()) page++
            onComplete?.invoke()
        }
    }

    /**
     * Update an item by id. If it exists, replace and publish; if not, append.
     *
     * @param data new item data
     * @return Whether replacement happened (true => replaced, false => appended)
     */
    fun updateItem(data: DiscussItem): Boolean {
        val oldSize = messages.size
        val index = indexOfItem(data.id)
        // Scrolls to the bottom only when the replaced item is the last one, for example index 4
        // of 5 items.
        if (index != -1) {
            messages[index] = data
            publishMessages(index == oldSize - 1)
            return true
        } else {
            // addItem does not scroll to the bottom by default.
            addItem(data)
            return false
        }
    }

    fun retry(discussItem: DiscussItem?) {
        kotlin.runCatching { EventTracker.trackSimpleEvent("ai_click_try_again") }
        discussItem?.run {
            // Sets receivedStatus to 1 and clears the content, then republishes the same item in
            // place before asking again.
            message.receivedStatus = 1
            message.content = ""

            updateItem(this)

            // The stored questionData comes first; if there is none, the question is rebuilt from
            // the stored item's text.
            val req = questionData ?: findItem(id)?.run {
                ContentDiscussQuestionData(this@ContentDiscussViewModel.contentType, contentId, this.text)
            }
            req?.let { sendQuestion(it) }
        }
    }

    fun sendQuestion(questionData: ContentDiscussQuestionData?) {
        if (questionData != null) {
            // The system message is sent only after the upload succeeds; a failed upload sends
            // nothing.
            viewModelScope.launch {
                val result = repository.uploadDiscussContent(questionData)
                if (result.isSuccess) {
                    sendSystemMessage(questionData.discussContent.orEmpty())
                }
            }
        }
    }

    fun sendSystemMessage(content: String) {
        val messageContent = SystemMessage().apply {
            this.content = content
            this.action = "content_discuss"
        }

        // The message goes to a private conversation with the partner id, and the push title is
        // the user's nickname.
        val message = io.rong.imlib.model.Message.obtain(
            UserPreferencesStore.getPartnerId().toString(),
            Conversation.ConversationType.PRIVATE,
            messageContent
        )

        message.messagePushConfig = MessagePushConfig.Builder().setPushTitle(UserPreferencesStore.getNickname()).build()

        ChatManager.sendMessage(message)
    }

    fun sendMessage(content: String) {

        val message = buildMessage(content)
        pendingItem = DiscussItem(message)
        // Only a message with id 1 is marked as animating, which happens when the list is empty or
        // its last id is 0.
        if (message.messageId == 1L) {
            pendingItem?.animating = true
        }

        pendingItem?.run {
            if (indexOfItem(id) == -1) {
                messages.add(this)
            }
            // This is saved so that retry can reuse the same request.
            questionData = buildQuestion(content)
            publishMessages(true)

            sendQuestion(questionData)
        }
    }

    fun buildMessage(content: String): ContentDiscussMessage {
        // Each id is the last item's id plus one, so 41 gives 42 and an empty list gives 1.
        val messageId = lastMessageId() + 1
        return ContentDiscussMessage.createTextMessage(messageId, content)
    }

    fun setContentInfo(contentType: Int, contentId: Int) {
        this.contentType = contentType
        this.contentId = contentId
    }

    fun addItem(data: DiscussItem, scrollToBottom: Boolean = false) {
        addIfAbsent(data, scrollToBottom)
    }

    /**
     * Append an item to the tail if the id does not exist.
     * @param data new item
     * @param scrollToBottom whether to scroll to the bottom
     * @see addItem
     */
    fun addIfAbsent(data: DiscussItem, scrollToBottom: Boolean) {
        // Duplicate ids are ignored, and in that case nothing is published.
        if (indexOfItem(data.id) != -1) return
        appendItem(data, scrollToBottom)
    }

    /**
     * Append an item directly to the tail.
     * @param data new item
     * @param scrollToBottom whether to scroll to the bottom
     * @see publishMessages
     */
    fun appendItem(data: DiscussItem, scrollToBottom: Boolean) {
        messages.add(data)
        publishMessages(scrollToBottom)
    }

    private fun prependMessages(messages: List<DiscussItem>) {
        if (messages.isEmpty()) return
        // Only the first prepended item is marked as animating
        messages.forEachIndexed { index, item ->
            if (index == 0) item.animating = true
        }
        // Inserting at index 0 puts older history above the items already loaded.
        this.messages.addAll(0, messages)
    }

    private fun List<ContentDiscussMessage>.toDiscussItems(): List<DiscussItem> = map { DiscussItem(it) }.reversed()

    /**
     * Returns 0 when the list is empty or the last item has no message id.
     */
    private fun lastMessageId(): Long = messages.lastOrNull()?.message?.messageId ?: 0L

    private fun showFooterIdle() {
        footerStateLiveData.value = IdleState()
    }

    private fun showFooterLoading() {
        footerStateLiveData.value = LoadingState()
    }

    private fun publishMessages(scrollToBottom: Boolean) {
        val snapshot = messages.clone()
        messagesLiveData.value = snapshot to scrollToBottom
    }

    fun findItem(id: Long): DiscussItem? = messages.firstOrNull { it.id == id }
    /**
     * Returns -1 when no item has the id; updateItem and the add methods use this to choose
     * between replacing and appending.
     */
    fun indexOfItem(id: Long): Int = messages.indexOfFirst { it.id == id }
    /**
     * If setContentInfo has not run, the content type and id are null here.
     */
    fun buildQuestion(content: String) = ContentDiscussQuestionData(contentType, contentId, content)
}
