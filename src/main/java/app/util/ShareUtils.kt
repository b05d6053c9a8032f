/*
 * Starts the system share sheet for an image URI or for plain text, with an empty chooser title.
 * Text shares also register a callback so that ActionSendBroadcastReceiver hears about the target
 * the user picks. A failure to launch the chooser is swallowed.
 */
package app.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.privimex.beloved.broadcast.ActionSendBroadcastReceiver

object ShareUtils {

    fun shareImage(activity: Activity, imageUri: Uri) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The receiving app reads the image through this URI, so it must be one that other
            // apps are able to open.
            putExtra(Intent.EXTRA_STREAM, imageUri)
            type = "image/*"
        }
        runCatching {
            activity.startActivity(Intent.createChooser(intent, ""))
        }
    }

    fun shareText(activity: Activity, text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        runCatching {
            // createChooser with an IntentSender makes the system broadcast to
            // ActionSendBroadcastReceiver, adding the chosen component as an extra, once the user
            // picks a target.
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    "",
                    PendingIntent.getBroadcast(
                        activity,
                        0,
                        Intent(activity, ActionSendBroadcastReceiver::class.java),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        else
                            PendingIntent.FLAG_UPDATE_CURRENT
                    ).intentSender
                )
            )
        }
    }

}
