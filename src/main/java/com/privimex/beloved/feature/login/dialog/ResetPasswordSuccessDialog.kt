/*
 * Shows a confirmation popup whose only wired control is titleText. Creating the dialog logs a
 * show event. Tapping titleText logs a "no" click and dismisses the dialog with state loss
 * allowed. Both tracking calls swallow their own exceptions so that analytics cannot break the
 * lifecycle.
 */
package com.privimex.beloved.feature.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.arrayMapOf

import com.privimex.beloved.databinding.DialogResetPasswordSuccessBinding
import com.privimex.beloved.feature.base.SimpleDialog

import app.track.EventTracker

class ResetPasswordSuccessDialog : SimpleDialog<DialogResetPasswordSuccessBinding>() {
    private fun logShowPopup() = runCatching {
        EventTracker.trackSimpleEvent("show_sent_code_popup")
    }.getOrElse { /* Ignored */ }

    private fun logClickDetail(detail: String) = runCatching {
        EventTracker.trackEventWithParams(
            "click_sent_code_popup",
            arrayMapOf("click_detail" to detail)
        )
    }.getOrElse { /* Ignored */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logShowPopup()
    }

    override fun DialogResetPasswordSuccessBinding.bindViews() {
        titleText.setOnClickListener(this@ResetPasswordSuccessDialog)
    }

    /**
     * Only titleText is registered in bindViews, so this is the single branch that can fire.
     */
    override fun DialogResetPasswordSuccessBinding.onBindingClick(view: View?) {
        when (view) {
            titleText -> {
                logClickDetail("no")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogResetPasswordSuccessBinding {
        return DialogResetPasswordSuccessBinding.inflate(inflater, container, false)
    }

    companion object
}
