/*
 * Gathers app and device facts once per process through lazy properties, reading package data from
 * the application instance. appVersion queries the package manager with the API that fits the
 * running SDK, and falls back to 0 and an empty name on any failure. versionCode and versionName
 * split that pair, and userAgent joins the default WebView agent with the version, model, SDK
 * level and screen size.
 */
package app.util

import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.privimex.beloved.BelovedApplication
import kotlin.math.max
import kotlin.math.min

object DeviceInfo {
    val packageName: String by lazy {
        BelovedApplication.requireInstance().packageName
    }
    val packageManager: PackageManager by lazy {
        BelovedApplication.requireInstance().packageManager
    }
    /**
     * Null when reading the secure setting throws.
     */
    val androidId: String? by lazy {
        runCatching {
            Settings.Secure.getString(
                BelovedApplication.requireInstance().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }.getOrNull()
    }
    val versionCode: Long by lazy {
        appVersion.first
    }
    val versionName: String by lazy {
        appVersion.second
    }
    val sdkInt: Int by lazy { Build.VERSION.SDK_INT }
    val osRelease: String by lazy { Build.VERSION.RELEASE }
    val userAgent: String by lazy {
        // An empty base is used when the WebView agent cannot be read, so the result then starts
        // with a space.
        val base = runCatching {
            WebSettings.getDefaultUserAgent(BelovedApplication.requireInstance())
        }.getOrNull().orEmpty()

        "$base beloved/$versionCode($versionName)($model; Android$sdkInt; ${longSide}x$shortSide)(g)"
    }
    /**
     * min and max make the value the same in either orientation, and lazy keeps the first reading
     * for the rest of the process.
     */
    val shortSide: Int by lazy {
        min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )
    }

    val longSide: Int by lazy {
        max(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )
    }
    val brand: String by lazy { Build.BRAND.orEmpty() }
    val model: String by lazy { Build.MODEL.orEmpty() }
    val manufacturer: String by lazy { Build.MANUFACTURER.orEmpty() }

    val appVersion: Pair<Long, String> by lazy {
        runCatching {
            // From API 33 the PackageInfoFlags overload is used, and older levels take the int
            // flags form.
            val pInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                packageManager.getPackageInfo(
                    packageName,
                    0
                )
            else
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )

            // longVersionCode exists from API 28; before that the int code is widened to Long.
            val versionCode =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) pInfo.versionCode.toLong()
                else pInfo.longVersionCode
            val versionName: String = pInfo.versionName.orEmpty()

            versionCode to versionName
        }.getOrElse { 0L to "" }
    }
}
