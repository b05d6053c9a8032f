package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Clipboard utility: copies the specified text to the system clipboard.
 */
object ClipboardHelper {
    /**
     * Copies text to the system clipboard
     *
     * @param context Context
     * @param text    The text to copy
     * @param label   Clipboard entry label (optional)
     * @return Result: success means the copy was successful, failure means clipboard may not be available
     */
    fun copyText(context: Context, text: String, label: String? = null): Result<Unit> {
        // Any exception, including the failed cast when the clipboard service returns null,
        // becomes a failed Result instead of being thrown.
        return runCatching {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null label falls back to "copyText".
            val clip = ClipData.newPlainText(
                label ?: "copyText",
                text
            )
            cm.setPrimaryClip(clip)
        }
    }
}
