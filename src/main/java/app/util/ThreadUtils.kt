/*
 * Identifies the calling thread: gives its numeric ID, or says whether it is running the main
 * looper.
 */
package app.util

import android.os.Looper

object ThreadUtils {

    fun getCurrentThreadId(): Long {
        return Thread.currentThread().id
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

}
