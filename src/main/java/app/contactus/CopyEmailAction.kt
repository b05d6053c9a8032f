/*
 * Copies the given text to the clipboard when invoked as a click handler, and shows the message as
 * a toast only if the copy reports success.
 */
package app.contactus

import android.content.Context
import app.ui2.ClipboardHelper
import app.util.UiMessages

internal class CopyEmailAction(
    private val context: Context,
    private val text: String,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        val result = ClipboardHelper.copyText(
            context = context,
            text = text
        )

        if (result.isSuccess) {
            UiMessages.showToast(message)
        }
    }
}
