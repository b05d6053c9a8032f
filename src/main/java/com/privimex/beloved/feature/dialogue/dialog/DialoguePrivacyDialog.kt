/*
 * Shows a privacy notice dialog on a transparent background. The companion show() creates a new
 * instance each time and adds it under a fixed tag. bindViews registers the dialog itself as the
 * click listener on messageText, and onBindingClick dismisses the dialog only when the clicked
 * view is that text.
 */
package com.privimex.beloved.feature.dialogue.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.databinding.DialogDialoguePrivacyBinding
import com.privimex.beloved.feature.base.SimpleDialog

class DialoguePrivacyDialog : SimpleDialog<DialogDialoguePrivacyBinding>() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            DialoguePrivacyDialog().show(fragmentManager, "DialoguePrivacyDialog")
        }
    }

    override val dialogBackground: ColorDrawable get() {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DialogDialoguePrivacyBinding {
        return DialogDialoguePrivacyBinding.inflate(inflater, group, false)
    }

    override fun DialogDialoguePrivacyBinding.bindViews() {
        messageText.setOnClickListener(this@DialoguePrivacyDialog)
    }

    override fun DialogDialoguePrivacyBinding.onBindingClick(v: View?) {
        if (v == messageText) {
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        // Unlike plain dismiss, dismissAllowingStateLoss does not throw if the host has already
        // saved its state.
        dismissAllowingStateLoss()
    }
}
