/*
 * Shows a popup whose message embeds a string that the caller passes through show() under the
 * "key_data" argument. That string is read lazily and used twice: it is formatted into the styled
 * message, and it is forwarded to CheckYourEmailActivity. Creating the dialog logs a show event.
 * Tapping optionLayout logs "yes", opens that activity and dismisses the dialog. Tapping titleText
 * logs "no" and dismisses.
 */
package com.privimex.beloved.feature.login.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentManager

import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogResetPasswordBinding
import com.privimex.beloved.feature.base.SimpleDialog
import com.privimex.beloved.feature.email.CheckYourEmailActivity

import dagger.hilt.android.AndroidEntryPoint

import app.extensions.BundleExtensions
import app.extensions.ResourceUtils
import app.track.EventTracker
import app.util.HtmlText

@AndroidEntryPoint
class ResetPasswordDialog : Hilt_ResetPasswordDialog<DialogResetPasswordBinding>() {

    /**
     * The argument is read once, on first access, so it must already be in arguments before
     * bindViews or openCheckYourEmail first call getData. show() guarantees this by setting it
     * before showing.
     */
    private val dataArg: Lazy<String> = lazy { extractBindStr(this@ResetPasswordDialog) }

    private fun getData() = dataArg.value

    /**
     * Tracking failures are swallowed so that analytics can never break dialog creation or clicks.
     */
    private fun logShowPopup() = runCatching {
        EventTracker.trackSimpleEvent("show_sent_code_popup")
    }.getOrElse { /* Ignored */ }

    private fun logClickDetail(detail: String) = runCatching {
        EventTracker.trackEventWithParams(
            "click_sent_code_popup",
            arrayMapOf("click_detail" to detail)
        )
    }.getOrElse { /* Ignored */ }

    private fun onReady() = Unit

    private fun onCancel() {
        logClickDetail("no")
        dismissAllowingStateLoss()
    }

    /**
     * The "yes" event is logged before the context check. If the dialog is detached, the event is
     * still recorded, but no activity starts and the dialog is not dismissed.
     */
    fun openCheckYourEmail() {
        logClickDetail("yes")
        context?.let {
            val data = getData()
            it.startActivity(CheckYourEmailActivity.createIntent(it, data))
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logShowPopup()
        onReady()
    }

    override fun DialogResetPasswordBinding.bindViews() {
        optionLayout.setOnClickListener(this@ResetPasswordDialog)
        titleText.setOnClickListener(this@ResetPasswordDialog)

        // The bound string fills the resource's format placeholder. The resulting text then gets a
        // color, an underline and a bold span before it is shown.
        val message = getString(R.string.reset_password_dialog_msg, getData())
        val messageWith = HtmlText.of(message)
        messageWith.spans().setColor(ResourceUtils.getColor(R.color.color_F15B7A))
        messageWith.spans().addSpan(UnderlineSpan())
        messageWith.spans().addSpan(StyleSpan(Typeface.BOLD))
        messageText.text = messageWith.build()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogResetPasswordBinding {
        return DialogResetPasswordBinding.inflate(inflater, container, false)
    }

    override fun DialogResetPasswordBinding.onBindingClick(
        view: View?
    ) {
        // Views are matched by identity, so clicks on any view other than these two are ignored.
        when (view) {
            optionLayout -> openCheckYourEmail()
            titleText -> onCancel()
        }
    }

    companion object {

        private fun extractBindStr(dialog: ResetPasswordDialog) =
            BundleExtensions.getStringOrDefault(dialog.arguments, "key_data", "")

        fun show(
            fragmentManager: FragmentManager,
            bindStr: String
        ) {
            ResetPasswordDialog().also {
                val args = Bundle()
                // This key must stay identical to the one that extractBindStr reads, or the dialog
                // will show the fallback value instead.
                args.putString("key_data", bindStr)
                it.arguments = args
            }.show(fragmentManager, "ResetPasswordDialog")
        }

    }

}
