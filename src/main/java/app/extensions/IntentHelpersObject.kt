/*
 * Gives callers one object for permission, settings, store and email intents; every method passes
 * its context, fragment or activity as the receiver of the matching helper.
 */
package app.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.privimex.beloved.bean.MailMetaData

/**
 * The intent helpers of IntentHelpers.kt, called through one object.
 */
object IntentHelpers {

    fun requestNotificationPermission(fragment: Fragment) = fragment.requestNotificationPermission()

    fun requestNotificationPermissionFromActivity(activity: FragmentActivity) =
        activity.requestNotificationPermissionFromActivity()

    fun openNotificationSettings(activity: FragmentActivity) = activity.openNotificationSettings()

    /**
     * ContactUsDialogView uses this with Gmail's package name to open its store listing.
     */
    fun openPlayStoreListing(context: Context, packageName: String) = context.openPlayStoreListing(packageName)

    /**
     * onFailure reaches the helper unchanged and is null when omitted; ContactUsDialogView passes
     * a lambda that opens Gmail's store listing.
     */
    fun sendEmail(context: Context, mailMetaData: MailMetaData, onFailure: (() -> Unit)? = null) =
        context.sendEmail(mailMetaData, onFailure)
}
