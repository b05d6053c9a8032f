package app.security

import android.os.Build
import com.privimex.beloved.BelovedApplication

/**
 * Guards the purchase verification: a build that the Play Store did not install counts as tampered, and its
 * purchases are neither verified nor reported.
 */
object PlayGuard {
    private const val PLAY_STORE = "com.android.vending"

    fun isTampered(): Boolean {
        val app = BelovedApplication.requireInstance()
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                app.packageManager.getInstallSourceInfo(app.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                app.packageManager.getInstallerPackageName(app.packageName)
            }
        }.getOrNull()
        return installer != PLAY_STORE
    }
}
