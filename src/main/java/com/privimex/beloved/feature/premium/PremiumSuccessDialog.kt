/*
 * Shows a success dialog that plays its animation once its views are bound and closes when textOne
 * is tapped. Every dismissal reports back through a callback looked up in ResponseCache.
 */
package com.privimex.beloved.feature.premium

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import app.cache.ResponseCache
import com.privimex.beloved.databinding.DialogPermiumSuccessBinding
import com.privimex.beloved.feature.base.SimpleDialog

@StabilityInferred(parameters = 0)
class PremiumSuccessDialog : SimpleDialog<DialogPermiumSuccessBinding>() {

    private fun closeDialog() {
        dismiss()
    }

    /**
     * Back presses cannot close this dialog, so within this class tapping textOne is the way it
     * closes.
     */
    override val isBackDismissible: Boolean
        get() = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base dismissal on every close path. The callback found under the
        // same key used as the dialog's tag receives 1 and null, and nothing happens if no
        // callback is found.
        ResponseCache.getCallback("PremiumSuccessDialog")?.onResult("PremiumSuccessDialog", 1, null)
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): DialogPermiumSuccessBinding {
        return DialogPermiumSuccessBinding.inflate(inflater, viewGroup, false)
    }

    override fun DialogPermiumSuccessBinding.bindViews() {
        textOne.setOnClickListener(this@PremiumSuccessDialog)
        animation.playAnimation()
    }

    override fun DialogPermiumSuccessBinding.onBindingClick(view: View?) {
        if (view == textOne) {
            closeDialog()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            PremiumSuccessDialog().show(fragmentManager, "PremiumSuccessDialog")
        }
    }
}
