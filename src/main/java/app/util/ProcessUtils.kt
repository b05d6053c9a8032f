/*
 * Finds the name of the current process and caches it. getProcessName tries three sources in
 * order: the API 28 platform call, reflection on ActivityThread, and the ActivityManager list of
 * running processes. It stops at the first non-empty answer. isMainProcess compares that name with
 * the package name, so that work can be limited to the main process.
 */
package app.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

import com.privimex.beloved.BelovedApplication

object ProcessUtils {

    /**
     * Once this holds a non-empty name, getProcessName returns it without any lookup. An empty or
     * null value makes the next call try all three sources again.
     */
    var cachedProcessName: String? = null

    // Tries the platform API first, then reflection, then the running process list
    fun getProcessName(context: Context?): String? {
        if (!cachedProcessName.isNullOrEmpty()) return cachedProcessName
        cachedProcessName = getProcessNameFromApi()
        if (!cachedProcessName.isNullOrEmpty()) return cachedProcessName

        cachedProcessName = getProcessNameFromReflection()
        if (!cachedProcessName.isNullOrEmpty()) return cachedProcessName

        // The result here is cached even when it is empty, but that does not stop later calls from
        // retrying, because empty does not count as cached.
        cachedProcessName = getProcessNameFromActivityManager(context)
        return cachedProcessName
    }

    /**
     * Gives an empty string when there is no context, when the lookup throws, or when no running
     * process has this PID.
     */
    fun getProcessNameFromActivityManager(context: Context?): String {
        if (context == null) return ""
        return runCatching {
            val processId = android.os.Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            activityManager.runningAppProcesses
                ?.find { it.pid == processId }
                ?.processName
                ?: ""
        }.getOrDefault("")
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessNameFromReflection(): String? = runCatching {
        Class.forName(
            "android.app.ActivityThread",
            false,
            Application::class.java.classLoader
        )
            .getDeclaredMethod("currentProcessName")
            .apply { isAccessible = true }
            .invoke(null) as? String
    }.getOrNull()

    fun getProcessNameFromApi(): String? {
        return runCatching {
            // Application.getProcessName exists only from API 28; older versions get null and the
            // next source is tried.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else null
        }.getOrNull()
    }

    /**
     * This is true only when the process name equals DeviceInfo.packageName. A process declared
     * under another name, such as one ending in ":remote", gives false.
     */
    fun isMainProcess(): Boolean {
        return DeviceInfo.packageName ==
                getProcessName(context = BelovedApplication.requireInstance())
    }

}
