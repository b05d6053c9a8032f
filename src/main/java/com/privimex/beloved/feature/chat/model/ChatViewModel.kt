/*
 * Keeps the message list for one private conversation, whose partner is named by mTargetId, and
 * publishes it to the UI through LiveData. Three sources feed the same list, each deduplicated by
 * message id: incoming partner messages from the receive listener, send and media events from
 * ChatManager, and history pages fetched from RongCoreClient. setTargetId must be called before
 * sending or fetching history, because those paths do nothing while hasTargetId is false. Both
 * listeners are registered in init and removed in onCleared. Images are resized when large,
 * uploaded to the CDN, then sent with the remote uri.
 */
package com.privimex.beloved.feature.chat.model

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.EventListener
import callback.UriCallback
import app.chat.ChatManager
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.bean.ChatImageMessageExtra
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.chat.message.CardMessage
import app.event.SendEvent
import app.event.SendMediaEvent
import app.extensions.copyUriToFile
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HistoryMessageOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.launch
import timber.log.Timber
import chat.message2.BoundedMessageList
import chat.message2.MessageItem
import app.preferences.UserPreferencesStore
import ui.state.FooterState
import ui.state.IdleState
import ui.state.LoadingState
import ui.state.ToggleState
import app.upload.CdnUploader
import app.upload.UploadCallback
import app.util.GsonHolder
import util.ImageSizes
import app.util.MainHandler
import app.util.ThreadUtils

@StabilityInferred(parameters = 0)
class ChatViewModel : BaseViewModel(), EventListener {

    /**
     * Send and history paths check it through hasTargetId before reading it, since it stays
     * uninitialized until setTargetId.
     */
    lateinit var mTargetId: String
    val conversationType = Conversation.ConversationType.PRIVATE

    /**
     * Holds the items on screen; every change is published as messages.clone() rather than the
     * list itself, so each LiveData update carries a fresh list object.
     */
    val messages = BoundedMessageList<MessageItem>(3000)
    val messageListLiveData = MutableLiveData<BoundedMessageList<MessageItem>>()
    val uiStateLiveData: MutableLiveData<FooterState> = MutableLiveData()

    /**
     * Called by the SDK off the main thread; only text, image and card content sent by the partner
     * gets through, and it is posted to the main handler because addMessage uses
     * LiveData.setValue, which must run on the main thread.
     */
    val receiveListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            Timber.d("111 onReceivedMessage() called, message = %s, tid  = %s", message, ThreadUtils.getCurrentThreadId())
            val content = message?.content
            if (content is TextMessage || content is ImageMessage || content is CardMessage) {
                // Only messages sent by the partner are shown here
                if (message?.senderUserId == UserPreferencesStore.getPartnerId().toString()) {
                    MainHandler.mainHandler.post {
                        addMessage(MessageItem(message!!))
                    }
                }
            }
        }
    }

    /**
     * Registration here is paired with removal in onCleared, so the manager drops its references
     * to this view model when it is cleared.
     */
    init {
        ChatManager.addOnReceiveMessageWrapperListener(receiveListener)
        ChatManager.addMessageSendListener(this)
    }

    /**
     * Reacts only to messages of this conversation type and target; a messageId above zero is
     * required, so events without a positive id are ignored. A known id has its message replaced
     * and highlighted in place, otherwise the message is appended as the latest item.
     */
    override fun onSendEvent(taskEvent: SendEvent) {
        val event = taskEvent.event
        val message = taskEvent.message
        if (conversationType == message.conversationType && hasTargetId() && mTargetId == message.targetId) {
            if (message.messageId > 0) {
                val exists = findMessageById(message.messageId)
                if (exists != null) {
                    exists.message = message
                    exists.highlighted = true
                    notifyMessagesChanged()
                } else {
                    val item = MessageItem(message)
                    addLatestMessage(item)
                }
            }
        }
    }

    /**
     * Same matching and update rules as onSendEvent, applied to media sends.
     */
    override fun onSendMediaEvent(mediaEvent: SendMediaEvent) {
        val event = mediaEvent.event
        val message = mediaEvent.message
        if (conversationType == message.conversationType && hasTargetId() && mTargetId == message.targetId) {
            if (message.messageId > 0) {
                val exists = findMessageById(message.messageId)
                if (exists != null) {
                    exists.message = message
                    exists.highlighted = true
                    notifyMessagesChanged()
                } else {
                    val item = MessageItem(message)
                    addLatestMessage(item)
                }
            }
        }
    }

    fun setTargetId(targetId: String) { this.mTargetId = targetId }
    /**
     * The isInitialized check avoids the exception a lateinit read would throw, and an empty id
     * counts as unset.
     */
    fun hasTargetId(): Boolean = this::mTargetId.isInitialized && mTargetId.isNotEmpty()

    // Clears the unread status of this conversation
    fun markConversationRead() {
        ChatManager.clearUnreadStatus(conversationType = conversationType, targetId = mTargetId)
    }

    fun sendText(text: String) {
        val content = TextMessage.obtain(text)
        sendTextMessage(content)
    }

    fun sendTextMessage(message: TextMessage) {
        if (hasTargetId()) {
            // The push title carries the sender's nickname.
            val content = Message.obtain(mTargetId, conversationType, message)
            val pushConfig = MessagePushConfig.Builder()
                .setPushTitle(UserPreferencesStore.getNickname())
                .build()
            content.messagePushConfig = pushConfig
            sendMessage(content)
        }
    }

    fun sendMessage(message: Message) = ChatManager.sendMessage(message)

    /**
     * The lambda receives the local uri plus a callback and must report the uploaded remote uri,
     * or an error, through that callback.
     */
    fun sendMessageWithUpload(message: Message, uriUploader: (Uri, UriCallback) -> Unit) = ChatManager.sendMediaMessage(message, uriUploader,null)

    fun sendImageMessage(message: ImageMessage) {
        if (!hasTargetId()) return
        val content = Message.obtain(mTargetId, conversationType, message)
        // Image pushes get the nickname as title and the photo label as body text instead of
        // message content.
        val pushConfig = MessagePushConfig.Builder()
            .setPushTitle(UserPreferencesStore.getNickname())
            .setPushContent(BelovedApplication.requireInstance().getString(R.string.label_photo))
            .build()
        content.messagePushConfig = pushConfig
        // The local image is uploaded first, the SDK then sends the message with the remote uri
        sendMessageWithUpload(content) { localImageUri, listener ->
            try {
                // Upload success parses the URL into the uri handed back to the SDK; upload errors
                // and a throw from uploadChat itself are both reported as onError.
                CdnUploader.uploadChat(localImageUri, object : UploadCallback {
                    override fun onError(code: Int, msg: String) { listener.onError() }
                    override fun onSuccess(url: String) {
                        val finalUri = Uri.parse(url)
                        listener.onSuccess(finalUri)
                    }
                })
            } catch (e: Throwable) {
                listener.onError()
            }
        }
    }

    fun sendCardMessage(card: CardMessage) {
        if (!hasTargetId()) return
        ChatManager.sendCardMessage(mTargetId, card)
    }

    fun sendCardMessageDelayed(cardMessage: CardMessage) {
        // Runs 600 ms later on the main handler and still needs a target id at that time.
        MainHandler.mainHandler.postDelayed({ sendCardMessage(cardMessage) }, 600)
    }

    fun addMessage(messageItem: MessageItem) = insertMessage(messageItem, false)
    fun addLatestMessage(messageItem: MessageItem) = insertMessage(messageItem, true)

    /**
     * Items whose id is already present are dropped. An item is pinned when the list is empty or
     * when it is more than 180000 ms from the last item; for example, 181000 ms after the last one
     * pins it, while exactly 180000 does not. isLatest is passed on through ToggleState.
     */
    fun insertMessage(messageItem: MessageItem, isLatest: Boolean) {
        if (null != findMessageById(messageItem.messageId)) {
            return
        }
        if (messages.isEmpty()) {
            messageItem.pinned = true // first always pinned

        } else if (Math.abs(messages.last().sentTime - messageItem.sentTime) > (60 * 3 * 1000)) {
            messageItem.pinned = true // > 3 minutes apart
        }

        messages.add(messageItem)

        val newListToNotifyChangeOfLiveData = messages.clone()
        messageListLiveData.setValue(newListToNotifyChangeOfLiveData)
        uiStateLiveData.setValue(ToggleState(isLatest))
    }

    ///////////////////// History messages ///////////////

    fun prependMessages(newMessages: List<MessageItem>) {
        // Pinning looks only inside the batch: index 0 is always pinned, and each later item is
        // pinned when its gap to the previous batch item exceeds three minutes. Math.abs makes the
        // check hold whichever way the batch is sorted.
        if (newMessages.isEmpty()) return

        newMessages.forEachIndexed { index, messageItem ->
            when (index) {
                0 -> messageItem.pinned = true // first always pinned

                // mark messages more than 3 minutes after the previous one as pinned
                else -> if (Math.abs(messageItem.sentTime - newMessages[index - 1].sentTime) > (60 * 3 * 1000)) {
                    messageItem.pinned = true
                }
            }
        }

        // The whole batch goes in front of the existing items, keeping the batch's own order.
        messages.addAll(0, newMessages)
        messageListLiveData.setValue(messages.clone())
    }

    /**
     * With an empty list the newest page is loaded with the loading footer; otherwise the oldest
     * item's sentTime is the cursor for the next older page.
     */
    fun loadMoreHistory() {
        if (messages.isEmpty()) {
            fetchLatestHistory(true)

        } else {
            val oldestSentTime = messages.first().sentTime
            fetchHistoryBefore(oldestSentTime)
        }
    }

    fun fetchLatestHistory(showLoadingUi: Boolean = false) {
        if (hasTargetId()) {
            val option = HistoryMessageOption()
            // Pages hold 20 messages, in descending order, starting from dataTime 0, unlike
            // fetchHistoryBefore, which passes a cursor.
            option.count = 20
            option.order = HistoryMessageOption.PullOrder.DESCEND
            option.dataTime = 0L

            RongCoreClient.getInstance().getMessages(
                conversationType, mTargetId, option,
                IRongCoreCallback.IGetMessageCallback { history, code ->
                    if (code == IRongCoreEnum.CoreErrorCode.SUCCESS) {
                        if (!history.isNullOrEmpty()) {
                            val wrappedHistory = wrapNewMessages(history)
                            prependMessages(wrappedHistory)
                        }
                    }
                    // The footer state is set whether or not the fetch succeeded: LoadingState
                    // when showLoadingUi is set, IdleState otherwise.
                    if (showLoadingUi) {
                        showLoadingDone()
                    } else {
                        showNoMoreHistory()
                    }
                }
            )
        } else if (showLoadingUi) {
            showLoadingDone()
        }
    }

    fun fetchHistoryBefore(sentTime: Long) {
        if (hasTargetId()) {
            val option = HistoryMessageOption()
            option.count = 20
            option.order = HistoryMessageOption.PullOrder.DESCEND
            option.dataTime = sentTime

            RongCoreClient.getInstance().getMessages(
                conversationType, mTargetId, option,
                IRongCoreCallback.IGetMessageCallback { history, code ->
                    showLoadingDone()
                    if (code == IRongCoreEnum.CoreErrorCode.SUCCESS) {
                        if (!history.isNullOrEmpty()) {
                            val wrappedHistory = wrapNewMessages(history)
                            prependMessages(wrappedHistory)
                        }
                    }
                }
            )
        } else {
            showLoadingDone()
        }
    }

    /**
     * Messages already in the list are filtered out, so pages that overlap loaded or live messages
     * add no duplicates; each message costs a linear scan of the list.
     */
    fun wrapNewMessages(newMessages: List<Message>): List<MessageItem> {
        val distinctMessages = mutableListOf<Message>()
        for (message in newMessages) {
            val existed = findMessageById(message.messageId)
            if (null == existed) {
                distinctMessages.add(message)
            }
        }
        return distinctMessages.map { MessageItem(it) }.toList()
    }

    fun showLoadingDone() {
        uiStateLiveData.value = LoadingState()
    }

    fun showNoMoreHistory() {
        uiStateLiveData.value = IdleState()
    }

    fun notifyMessagesChanged() = messageListLiveData.setValue(messages.clone())

    /**
     * Linear scan that returns the first item with that id, or null.
     */
    fun findMessageById(messageId: Int): MessageItem? {
        return messages.firstOrNull { messageId == it.messageId }
    }

    /**
     * Does nothing unless the item is still in the list. The old item is removed and published
     * first, then its content goes back through the matching send method, so the new copy comes in
     * through the send events.
     */
    fun resendMessage(chatMessage: MessageItem) {
        val message = findMessageById(chatMessage.messageId)
        message?.let {
            messages.remove(it)
            val newList = messages.clone()
            messageListLiveData.setValue(newList)

            val content = chatMessage.message.content
            when {
                content is TextMessage -> sendTextMessage(content)
                content is ImageMessage -> sendImageMessage(content)
                content is CardMessage -> sendCardMessage(content)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onClear() called")
        ChatManager.removeMessageSendListener(this)
        ChatManager.removeOnReceiveMessageWrapperListener(receiveListener)
    }

    //
    // Images larger than 300 KB are scaled down and compressed before sending.
    //
    fun sendLocalImage(ctx: Context, localUri: Uri) {
        // Any failure falls back to the original uri: a failed copy yields null, and files of at
        // most 307200 bytes are sent unchanged. A 500 KB file, for example, is compressed toward
        // 1000x1000 and 300 KB, and the compressed file's uri is sent.
        viewModelScope.launch {
            val tunedUri = try {
                val sourceFile =
                    try { localUri.copyUriToFile(ctx) } catch (e: Exception) { null }

                if (sourceFile == null || sourceFile.length() <= 300 * 1024L) {
                    localUri
                } else {
                    val tuned = Compressor.compress(ctx, sourceFile) {
                        resolution(1000, 1000)
                        size(300 * 1024L)
                    }
                    Uri.fromFile(tuned)
                }
            } catch (e: Throwable) {
                localUri
            }

            val imgMessage = ImageMessage.obtain(tunedUri)
            // The measured width and height go into the message extra as JSON, which is set only
            // when non-empty.
            val size = ImageSizes.getSize(tunedUri)
            val extra = ChatImageMessageExtra(width = size.getWidth(), height = size.getHeight())

            GsonHolder.gson.toJson(extra).let {
                if (!it.isNullOrEmpty()) {
                    imgMessage.extra = it
                }
            }

            sendImageMessage(imgMessage)
        }
    }
}
