package com.privimex.beloved.feature.dialogue.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.databinding.DialogDialogueFeelingRightBinding
import com.privimex.beloved.feature.base.SimpleDialog

/**
 * Lets the user write their own feeling when none of the offered ones fits. The finish button
 * hands the trimmed text to the callback given to show(); blank input is ignored.
 */
class DialogueFeelingRightDialog : SimpleDialog<DialogDialogueFeelingRightBinding>() {

    private var onFinish: ((String) -> Unit)? = null

    companion object {
        fun show(fragmentManager: FragmentManager, onFinish: (String) -> Unit) {
            DialogueFeelingRightDialog().apply {
                this.onFinish = onFinish
            }.show(fragmentManager, "DialogueFeelingRightDialog")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDialogueFeelingRightBinding {
        return DialogDialogueFeelingRightBinding.inflate(inflater, container, false)
    }

    override fun DialogDialogueFeelingRightBinding.bindViews() {
        finishText.setOnClickListener(this@DialogueFeelingRightDialog)
    }

    override fun DialogDialogueFeelingRightBinding.onBindingClick(v: View?) {
        if (v == finishText) {
            val text = inputEditText.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                dismissAllowingStateLoss()
                onFinish?.invoke(text)
            }
        }
    }
}
