/*
 * Keeps one process-wide wrapper around the RongIM SDK: it sets up push and the SDK, connects with
 * an IM token, sends plain, card and media messages, and passes SDK callbacks on to registered
 * listeners. A connection starts at refreshToken, which gets a token through obtainToken (cached,
 * or fetched from UserService and saved) and hands it to connect. On a token-incorrect or
 * token-expired error, connect calls retryConnect, which forces a fresh fetch while retryCount
 * allows. retryCount is reset by a successful connect or by logout. Sends go through SendCallback
 * or MediaSendCallback, which first notify every send listener with a status code and then the
 * caller's own callback.
 */
package app.chat

import android.app.Application
import android.net.Uri
import app.api.UserService
import app.config2.ServerEnvironment
import app.event.SendEvent
import app.event.SendMediaEvent
import app.extensions.ResourceUtils
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.rx.IgnoreErrorSingleObserver
import app.util.DeviceInfo
import callback.EventListener
import callback.LoadCallback
import callback.UriCallback
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.feature.chat.message.CardMessage
import com.privimex.beloved.feature.chat.message.SystemMessage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.rong.imlib.IRongCallback.ISendMediaMessageCallback
import io.rong.imlib.IRongCallback.ISendMediaMessageCallbackWithUploader
import io.rong.imlib.IRongCallback.ISendMessageCallback
import io.rong.imlib.IRongCallback.MediaMessageUploader
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectCallback
import io.rong.imlib.RongIMClient.ConnectionErrorCode
import io.rong.imlib.RongIMClient.DatabaseOpenStatus
import io.rong.imlib.RongIMClient.ErrorCode
import io.rong.imlib.RongIMClient.ResultCallback
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.MediaMessageContent
import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

object ChatManager {
    /**
     * True after a connect success. Cleared by logout and by any connect error except
     * RC_CONNECTION_EXIST. While it is true, refreshToken does nothing.
     */
    private var connected: Boolean = false
    // Remaining reconnect attempts with a freshly fetched token
    private var retryCount = 3
    /**
     * Copy-on-write lists let the SDK callbacks loop over a snapshot, so a listener can add or
     * remove listeners during dispatch without a ConcurrentModificationException.
     */
    private val messageSendListeners: CopyOnWriteArrayList<EventListener> = CopyOnWriteArrayList()
    private val connectionListeners: CopyOnWriteArrayList<LoadCallback> = CopyOnWriteArrayList()
    private val receiveListeners: CopyOnWriteArrayList<OnReceiveMessageWrapperListener> = CopyOnWriteArrayList()
    /**
     * The only listener handed to the SDK, in registerMessageListener. Listeners added with
     * addOnReceiveMessageWrapperListener are reached only through this one.
     */
    private val receiveListener = MessageReceiveListener()

    fun addConnectionListener(listener: LoadCallback) {
        connectionListeners.add(listener)
    }

    fun addMessageSendListener(listener: EventListener) {
        messageSendListeners.add(listener)
    }

    fun addOnReceiveMessageWrapperListener(listener: OnReceiveMessageWrapperListener) {
        receiveListeners.add(listener)
    }

    /**
     * runCatching catches and drops any exception thrown while starting the connect. Outcomes
     * arrive only through the callback below.
     */
    private fun connect(token: String) {
        Result.runCatching {
            RongIMClient.connect(token, object : ConnectCallback() {
                override fun onSuccess(userId: String) {
                    Timber.d("connect success() called")
                    connected = true

                    resetRetryCount()

                    for (listener in connectionListeners) {
                        listener.onSuccess()
                    }
                }

                override fun onError(errorCode: ConnectionErrorCode) {
                    Timber.d("connect error() called, errorCode = %s", errorCode)

                    // RC_CONNECTION_EXIST means a connection is already present, so the flag keeps
                    // its current value.
                    if (ConnectionErrorCode.RC_CONNECTION_EXIST != errorCode) {
                        connected = false
                    }
                    when (errorCode) {
                       // Only the two token errors lead to a retry, and connected was just cleared
                       // for them, so the refreshToken call inside retryConnect goes on to fetch.
                       // For example, starting from 3, three expired-token errors in a row bring
                       // three forced fetches; a fourth only notifies listeners.
                       ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT, ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE -> retryConnect()
                       else -> {}
                    }

                    // Listeners get onError even when a retry has just started, so onError may be
                    // followed by a later onSuccess.
                    for (listener in connectionListeners) {
                        listener.onError()
                    }
                }

                override fun onDatabaseOpened(status: DatabaseOpenStatus) {
                }
            })
        }
    }

    /**
     * The outcome goes to ClearUnreadCallback, which ignores it, so callers get no result.
     */
    fun clearUnreadStatus(conversationType: ConversationType, targetId: String) {
        Result.runCatching {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, ClearUnreadCallback())
        }
    }

    private fun fetchToken(refresh: Boolean): Single<String> {
        return UserService.fetchImToken(refresh)
    }

    /**
     * onUnread is called only when the SDK reports a non-null count. On failure nothing is called.
     */
    fun getUnreadCount(
        conversationType: ConversationType,
        targetId: String,
        onUnread: ((count: Int) -> Unit)?
    ) {
        Result.runCatching {
            RongIMClient.getInstance().getUnreadCount(
                conversationType,
                targetId,
                UnreadCountCallback(onUnread)
            )
        }
    }

    /**
     * With refresh true, a token is always fetched with refresh and then saved. Otherwise a
     * non-empty cached token is used without any network call. An empty cache leads to a fetch
     * with refresh false, and that token is saved too.
     */
    private fun obtainToken(refresh: Boolean): Single<String> {
        return if (refresh) {
            fetchToken(true).doOnSuccess(TokenSaverConsumer)
        } else {
            val cached = getCachedToken()
            if (cached.isEmpty()) {
                fetchToken(false).doOnSuccess(TokenFallbackConsumer)
            } else {
                Single.just<String>(cached)
            }
        }
    }

    private fun registerMessageListener() {
        Result.runCatching {
            RongIMClient.addOnReceiveMessageListener(receiveListener)
        }
    }

    private fun registerMessageTypes() {
        Result.runCatching {
            RongIMClient.registerMessageType(listOf(CardMessage::class.java, SystemMessage::class.java))
        }
    }

    /**
     * Removal uses equals, so the same instance that was added must be passed.
     */
    fun  removeConnectionListener(listener: LoadCallback) {
        connectionListeners.remove(listener)
    }

    fun removeMessageSendListener(listener: EventListener) {
        messageSendListeners.remove(listener)
    }

    fun removeOnReceiveMessageWrapperListener(listener: OnReceiveMessageWrapperListener) {
        receiveListeners.remove(listener)
    }

    /**
     * The push config is set before RongCoreClient.init, and the app version after it. The receive
     * listener and the CardMessage/SystemMessage types are registered last. All of this sits in
     * one runCatching, so an exception partway stops the remaining steps without notice.
     */
    fun init(application: Application) {
        Result.runCatching {
            RongPushClient.setPushConfig(PushConfig.Builder().enableFCM(true).build())

            val option: InitOption = InitOption.Builder().setAreaCode(InitOption.AreaCode.NA).enablePush(true).build()
            RongCoreClient.init(application, ServerEnvironment.analyticsId, option)
            RongIMClient.getInstance().setAppVer(DeviceInfo.versionName)

            registerMessageListener()

            registerMessageTypes()
        }
    }

    /**
     * Public entry point for connecting. Pass refresh true to skip the cached token. Only the
     * success path is overridden here, and it connects with the token it gets.
     */
    fun refreshToken(refresh: Boolean = false) {
        Result.runCatching {
            if (connected) {
                return@runCatching
            }

            obtainToken(refresh).subscribe(object : IgnoreErrorSingleObserver<String>() {
                override fun onSuccess(token: String) {
                    super.onSuccess(token)
                    connect(token)
                }
            })
        }
    }

    /**
     * The flag is cleared before the SDK logout, and retries are reset so the next session again
     * has three token retries.
     */
    fun logout() {
        Result.runCatching {
            connected = false
            RongIMClient.getInstance().logout()
            resetRetryCount()
        }
    }

    private fun resetRetryCount() {
        retryCount = 3
    }

    /**
     * Each call uses up one attempt. At zero it does nothing, and connect just reports the error
     * to listeners.
     */
    private fun retryConnect() {
        if (retryCount > 0) {
            retryCount--

            refreshToken(true)
        }
    }

    private fun getCachedToken(): String {
        return UserDataStore.imToken
    }

    private fun saveToken(token: String) {
        UserDataStore.saveImToken(token)
    }

    /**
     * Hands the FCM token to the SDK push manager, using the application instance from
     * requireInstance.
     */
    fun registerPushToken(pushToken: String) {
        Result.runCatching {
            PushManager.getInstance().onReceiveToken(BelovedApplication.requireInstance(), PushType.GOOGLE_FCM, pushToken)
        }
    }

    /**
     * The push title is fixed, and the push body depends on the card's custom type. Say the
     * nickname is N and the title is T. For "conversation", "game" or "quiz" the body is "N T";
     * for "challenge" it is "N <invitation string> T"; any other type gives just T.
     */
    fun sendCardMessage(targetId: String, cardMessageContent: CardMessage, callback: ISendMessageCallback?=null) {
        val message = Message.obtain(targetId, ConversationType.PRIVATE, cardMessageContent)
        val builder = MessagePushConfig.Builder().setPushTitle("Beloved")
        val customType = cardMessageContent.getCustomType()

        val pushContent = if ("conversation" == customType || "game" == customType || "quiz" == customType) {
            String.format("%s %s", UserPreferencesStore.getNickname(), cardMessageContent.title)
        } else if ("challenge" == customType) {
            String.format(
                "%s %s %s",
                UserPreferencesStore.getNickname(),
                ResourceUtils.getString(R.string.invitation),
                cardMessageContent.title
            )
        } else {
            cardMessageContent.title
        }

        message.setMessagePushConfig(builder.setPushContent(pushContent).build())

        sendMessage(message, callback)
    }


    /**
     * The SDK's own upload is replaced by uploadAction. MediaSendCallback calls it with the
     * message's local path and reports the resulting Uri, or a failure, back to the SDK uploader.
     */
    fun sendMediaMessage(
        message: Message, uploadAction: (Uri, UriCallback) -> Unit, callback: ISendMediaMessageCallback?
    ) {
        Result.runCatching {
            RongIMClient.getInstance().sendMediaMessage(message, null, null, MediaSendCallback(uploadAction, callback))
        }
    }

    /**
     * SendCallback first notifies all send listeners and then forwards to callback, which may be
     * null.
     */
    fun sendMessage(message: Message, callback: ISendMessageCallback? = null) {
        Result.runCatching {
            RongIMClient.getInstance().sendMessage(message, null, null, SendCallback(callback))
        }
    }

    /**
     * Both consumers save the same way. This one runs after a cache-miss fetch, TokenSaverConsumer
     * after a forced refresh.
     */
    private object TokenFallbackConsumer : Consumer<String> {
        fun saveToken(token: String) {
            ChatManager.saveToken(token)
        }

        override fun accept(t: String) {
            saveToken(t)
        }
    }

    private object TokenSaverConsumer : Consumer<String> {
        fun saveToken(token: String) {
            ChatManager.saveToken(token)
        }

        override fun accept(t: String) {
            saveToken(t)
        }
    }

    /**
     * Passes each received message and profile, null or not, to every wrapper listener in the
     * order they were added.
     */
    private class MessageReceiveListener : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            for (listener in receiveListeners) {
                listener.onReceivedMessage(message, profile)
            }
        }
    }

    /**
     * Both results are ignored.
     */
    private class ClearUnreadCallback : ResultCallback<Boolean?>() {
        override fun onSuccess(aBoolean: Boolean?) {
        }

        override fun onError(it: ErrorCode) {
        }
    }

    /**
     * Status codes sent to listeners: 0 attached, 1 success, 2 error. A null message is dropped:
     * neither the listeners nor the caller's callback hear of it.
     */
    private class SendCallback(private val callback: ISendMessageCallback?) : ISendMessageCallback {
        override fun onAttached(message: Message?) {
            if (message != null) {
                for (listener in messageSendListeners) {
                    listener.onSendEvent(SendEvent(0, message))
                }

                this.callback?.let { it.onAttached(message) }
            }
        }

        override fun onSuccess(message: Message?) {
            if (message != null) {
                for (listener in messageSendListeners) {
                    listener.onSendEvent(SendEvent(1, message))
                }

                this.callback?.let { it.onSuccess(message) }
            }
        }

        override fun onError(message: Message?, errorCode: ErrorCode?) {
            if (message != null) {
                for (listener in messageSendListeners) {
                    listener.onSendEvent(SendEvent(2, message, errorCode))
                }

                this.callback?.let {
                    it.onError(message, errorCode)
                }
            }
        }
    }

    /**
     * Media status codes: 0 attached, 2 progress, 1 success, 3 error, 4 canceled. Progress carries
     * the percentage, and error passes 0 for progress.
     */
    private class MediaSendCallback(
        private val uploadAction: (Uri, UriCallback) -> Unit,
        private val callback: ISendMediaMessageCallback?
    ) : ISendMediaMessageCallbackWithUploader() {

        override fun onAttached(message: Message?, uploader: MediaMessageUploader?) {
            message?.let {
                for (listener in messageSendListeners) {
                    listener.onSendMediaEvent(SendMediaEvent(0, message))
                }

                callback?.let { it.onAttached(message) }
            }


            // The upload step runs even for a null message. A missing message, content that is not
            // MediaMessageContent, or a null local path all end in uploader.error() rather than an
            // upload.
            val rawContent = message?.content
            @Suppress("NAME_SHADOWING")
            val messageContent = if (rawContent is MediaMessageContent) rawContent else null
            val localPath = messageContent?.localPath

            if (localPath == null) {
                uploader?.error()
            } else {
                uploadAction(
                    localPath,
                    MediaUploaderCallback(uploader)
                )
            }
        }

        override fun onProgress(message: Message?, progress: Int) {
            message?.let {
                for (listener in messageSendListeners) {
                    listener.onSendMediaEvent(SendMediaEvent(2, message, progress))
                }

                callback?.onProgress(message, progress)
            }
        }

        override fun onSuccess(message: Message?) {
            message?.let {
                for (listeners in messageSendListeners) {
                    listeners.onSendMediaEvent(SendMediaEvent(1, message))
                }

                callback?.let { it.onSuccess(message) }
            }
        }

        override fun onError(message: Message?, errorCode: ErrorCode?) {
            message?.let {
                for (listeners in messageSendListeners) {
                    listeners.onSendMediaEvent(SendMediaEvent(3, message, 0, errorCode))
                }

                callback?.let {
                    it.onError(message, errorCode)
                }
            }
        }

        override fun onCanceled(message: Message?) {
            message?.let {
                for (listeners in messageSendListeners) {
                    listeners.onSendMediaEvent(SendMediaEvent(4, message))
                }

                callback?.let { it.onCanceled(message) }
            }
        }

        /**
         * Connects the app's upload result to the SDK uploader. A success Uri becomes the remote
         * media location that the SDK then sends.
         */
        class MediaUploaderCallback(private val uploader: MediaMessageUploader?) : UriCallback {
            override fun onSuccess(uri: Uri?) {
                uploader?.success(uri)
            }

            override fun onError() {
                uploader?.error()
            }
        }
    }

    /**
     * A null count is dropped. Errors are ignored, so onUnread is never called when the lookup
     * fails.
     */
    private class UnreadCountCallback(private val onUnread: ((count: Int) -> Unit)?) :
        ResultCallback<Int?>() {
        override fun onSuccess(count: Int?) {
            count?.let {
                onUnread?.invoke(count)
            }
        }

        override fun onError(it: ErrorCode) {
        }
    }
}
