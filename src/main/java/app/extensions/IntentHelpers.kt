/*
 * Intent helpers that open system settings, a store listing or a mail app, plus the
 * notification-permission flow. Both request functions run PermissionX on POST_NOTIFICATIONS and
 * route its two callbacks to pairs of top-level handlers with matching bodies. A forward to
 * settings opens the notification settings only below API 33, a full grant calls
 * NotificationUtils.createChannels, and a denial shows a toast and opens the settings screen.
 * Failures while starting activities are caught and swallowed, except where noted.
 */
package app.extensions

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.NotificationUtils
import app.util.UiMessages
import com.privimex.beloved.R
import com.privimex.beloved.bean.MailMetaData
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope

/**
 * Extension functions used to create and run intents
 */
fun FragmentActivity.openAppSettings() {
    runCatching {
        startActivity(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: scheme points the details screen at this app.
                data = Uri.parse("package:$packageName")
            }
        )
    }
}

fun FragmentActivity.openNotificationSettings() {

    try {
        // The per-app notification settings action exists only from API 26; older versions fall
        // back to the general app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }.also {
                startActivity(it)
            }
        } else {
            openAppSettings()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun Context.openPlayStoreListing(packageName: String) {
    try {
        // Only a missing handler is caught; any other exception from startActivity reaches the
        // caller.
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        ).let {
            startActivity(it)
        }
    } catch (ex: ActivityNotFoundException) {
    }
}

fun FragmentActivity.goToNotificationSettings() {
    // Opens no settings screen; it only passes this activity to NotificationUtils.createChannels.
    NotificationUtils.createChannels(this)
}

fun Fragment.requestNotificationPermission() {
    // Without an attached activity, nothing is requested and no callback runs.
    activity?.let { fragmentActivity ->
        PermissionX.init(this)
            .permissions(Manifest.permission.POST_NOTIFICATIONS)
            .onForwardToSettings { chainTask, listForwardToSettings ->
                onFragmentPermissionForwarded(
                    fragmentActivity,
                    chainTask,
                    listForwardToSettings
                )
            }
            .request { allGranted, grantedList, deniedList ->
                onFragmentPermissionResult(
                    fragmentActivity,
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }
}

fun FragmentActivity.requestNotificationPermissionFromActivity() {
    PermissionX.init(this)
        .permissions(Manifest.permission.POST_NOTIFICATIONS)
        .onForwardToSettings { chainTask, listForwardToSettings ->
            onPermissionForwarded(this, chainTask, listForwardToSettings)
        }
        .request { allGranted, grantedList, deniedList ->
            onPermissionResult(this, allGranted, grantedList, deniedList)
        }
}

fun onPermissionForwarded(activity: FragmentActivity, chainTask: ForwardScope, listForwardToSettings: List<String>) {
    // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the user is sent straight to
    // the notification settings page; from API 33 the forward does nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        activity.openNotificationSettings()
    }
}

fun onPermissionResult(activity: FragmentActivity, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
    if (allGranted) {
        activity.goToNotificationSettings()
    } else {
        // On denial the toast shows first, then the notification settings open so the user can
        // allow notifications by hand.
        UiMessages.showToastResId(R.string.msg_allow_notification_permissions)
        activity.openNotificationSettings()
    }
}

fun onFragmentPermissionForwarded(activity: FragmentActivity, chainTask: ForwardScope, listForwardToSettings: List<String>) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        activity.openNotificationSettings()
    }
}

fun onFragmentPermissionResult(activity: FragmentActivity, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
    if (allGranted) {
        activity.goToNotificationSettings()
    } else {
        UiMessages.showToastResId(R.string.msg_allow_notification_permissions)
        activity.openNotificationSettings()
    }
}

/**
 * Opens a mail app prefilled with the given metadata.
 * Calls [onFailure] when no app can handle the intent or sending fails.
 */

fun Context.sendEmail(mailMetaData: MailMetaData, onFailure: (() -> Unit)? = null) {
    try {
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps, while the
        // recipients, subject and body go in extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, mailMetaData.emailAddresses.toTypedArray())
            putExtra(Intent.EXTRA_SUBJECT, mailMetaData.subject)
            putExtra(Intent.EXTRA_TEXT, mailMetaData.text)
        }

        // When no app resolves the intent, onFailure runs instead of letting startActivity throw.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            onFailure?.invoke()
        }
    } catch (ex: Exception) {
        onFailure?.invoke()
    }
}
