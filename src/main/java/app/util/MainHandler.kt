/*
 * Holds a shared Handler on the main looper, so posted work runs on the UI thread.
 */
package app.util

import android.os.Handler
import android.os.Looper

object MainHandler {
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
