/*
 * Receives Firebase Cloud Messaging callbacks, turning each incoming message into a local
 * notification and passing each new token to PushTokenManager. With no notification part, title
 * and body become empty strings and the channel falls back to the NotificationUtils default.
 */
package com.privimex.beloved.core.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import notification.push.PushTokenManager
import app.util.NotificationUtils
import app.util.ThreadUtils

class BelovedMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("onMessageReceived() called")
        val title = message.notification?.title.orEmpty()
        val body = message.notification?.body.orEmpty()
        val channelId =
            message.notification?.channelId ?: NotificationUtils.getDefaultChannelId()
        val data = message.data
        Timber.d(
            "notification title = %s, content = %s, data = %s, channelId = %s",
            title,
            body,
            data,
            channelId
        )
        // The "route" value from the data payload is passed as is and is null when the key is
        // absent.
        NotificationUtils.showNotification(
            this,
            title,
            body,
            channelId,
            data["route"]
        )
    }

    override fun onNewToken(pushToken: String) {
        super.onNewToken(pushToken)
        Timber.d("onNewToken() called, tid = ${ThreadUtils.getCurrentThreadId()}")
        // The token is handed on as received; the thread id is only logged.
        PushTokenManager.setPushToken(pushToken)
    }
}
