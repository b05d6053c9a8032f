/*
 * Manages the app's notifications: it creates the channels, checks whether notifications are
 * allowed, cancels them all, and posts link notifications. The default channel ID and name are
 * read lazily from string resources and are shared by createChannels and outside callers.
 * createChannels should run before showNotification posts to either channel, because on API 26 and
 * later a notification sent to a channel that does not exist is not shown.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R

import app.extensions.ResourceUtils

object NotificationUtils {

    /**
     * A delegated property gets a generated getter, which would clash on the JVM with the public
     * getDefaultChannelId function below. Renaming it avoids that clash, and the same holds for
     * the name property.
     */
    @get:JvmName("defaultChannelIdValue")
    private val defaultChannelId: String by lazy(::readDefaultChannelId)
    @get:JvmName("defaultChannelNameValue")
    private val defaultChannelName: String by lazy(::readDefaultChannelName)

    /**
     * Gives false both when the user has blocked notifications and when the check itself throws.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        return runCatching {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }.getOrDefault(false)
    }

    /**
     * This uses the application instance rather than a caller's context, so it clears every
     * notification this app has posted.
     */
    fun cancelAllNotifications() {
        runCatching {
            BelovedApplication.requireInstance()
                .getSystemService(NotificationManager::class.java)
                .cancelAll()
        }
    }

    /**
     * Channels only exist from API 26, so older versions skip this entirely. Creating a channel
     * again with the same ID does not reset importance or other settings the user has changed.
     */
    fun createChannels(context: Context) {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val messageChannel = NotificationChannel(
                    getDefaultChannelId(),
                    getDefaultChannelName(),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    // Only the message channel hides its launcher badge; the push channel keeps
                    // the platform default.
                    setShowBadge(false)
                }
                // showNotification posts to whatever channel ID it is given, so callers must pass
                // this literal ID, or the default ID, for the notification to appear.
                val pushChannel = NotificationChannel(
                    "com.privimex.beloved.push.content",
                    "Content Notification",
                    NotificationManager.IMPORTANCE_HIGH
                )
                val channels = listOf(messageChannel, pushChannel)
                context.getSystemService(NotificationManager::class.java)
                    .createNotificationChannels(channels)
            }
        }
    }

    private fun readDefaultChannelId(): String {
        return ResourceUtils.getString(R.string.default_notification_channel_id)
    }

    private fun readDefaultChannelName(): String {
        return ResourceUtils.getString(R.string.default_notification_channel_name)
    }

    fun getDefaultChannelId(): String {
        return defaultChannelId
    }

    fun getDefaultChannelName(): String {
        return defaultChannelName
    }

    fun showNotification(
        context: Context,
        title: String,
        content: String,
        pushChannelId: String,
        link: String?
    ) {
        // Tapping the notification always opens the link, so without a link nothing is posted.
        if (link.isNullOrEmpty()) return

        runCatching {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
            // This boolean extra travels with the view intent to whichever activity handles the
            // link.
            intent.putExtra("key_push_owner", true)

            // Intent equality ignores extras but includes the data URI, so different links get
            // distinct PendingIntents even though the request code is always 0. API 31 and later
            // require an explicit mutability flag, which is why FLAG_IMMUTABLE is set here.
            val pendingIntent = PendingIntent.getActivity(
                /* context = */ context,
                /* requestCode = */ 0,
                /* intent = */ intent,
                /* flags = */ PendingIntent.FLAG_IMMUTABLE
            )
            val notificationBuilder = NotificationCompat
                .Builder(context, pushChannelId)
                .setSmallIcon(R.drawable.ic_del2)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            // The ID is the current time in whole seconds, so 1,700,000,000,123 ms becomes
            // 1,700,000,000. Two notifications posted in the same second share an ID, and the
            // later one replaces the earlier.
            notificationManager.notify(
                (System.currentTimeMillis() / 1000).toInt(),
                notificationBuilder.build()
            )
        }
    }

}
