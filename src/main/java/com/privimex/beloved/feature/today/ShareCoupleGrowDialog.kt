/*
 * Shows a dialog that renders TodayShareView in a ComposeView from two strings passed through the
 * fragment arguments, and lets the user copy or share text from it. show() writes the strings into
 * the Bundle before the fragment is shown, and the lazy properties read them back on first use.
 * Copying puts the text on the clipboard, shows a toast and closes the dialog, while a background
 * tap also closes it.
 */
package com.privimex.beloved.feature.today

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogShareCoupleGrowBinding
import com.privimex.beloved.extension.onClickThrottled
import dagger.hilt.android.AndroidEntryPoint
import app.util.ShareUtils
import app.util.UiMessages
import compose.today.TodayShareView

@AndroidEntryPoint
class ShareCoupleGrowDialog : Hilt_ShareCoupleGrowDialog<DialogShareCoupleGrowBinding>() {

    // 字串傳遞
    private val dataStr: String by lazy { arguments?.getString("key_data_str").orEmpty() }
    private val dataStrArg1: String by lazy { arguments?.getString("key_data_str_arg1").orEmpty() }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogShareCoupleGrowBinding {
        return DialogShareCoupleGrowBinding.inflate(inflater, parent, false)
    }

    override fun applyImmersionBar(immersionBar: ImmersionBar) {
        immersionBar
            .statusBarDarkFont(true, 0.2F)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun DialogShareCoupleGrowBinding.bindViews() {
        prepareContent()
        prepareLayout()

        // ComposeView 顯示 TodayShareContent
        composeView.setContent {
            // An empty second argument is passed as null text, so an empty string and a null given
            // to show() look the same to the view.
            TodayShareView(
                name = dataStr,
                text = dataStrArg1.ifEmpty { null },

                onCopyClick = { text: String ->
                    copyText(text)
                },

                onShareClick = { text: String ->
                    shareText(text)
                }
            )
        }

        // 點背景關閉
        contentLayout.onClickThrottled {
            // The allowing-state-loss variant does not throw if the host state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    private fun prepareContent() {}
    private fun prepareLayout() {}

    fun copyText(text: String) {
        activity?.let { context ->
            runCatching {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("shareText", text)
                cm.setPrimaryClip(clipData)
                UiMessages.showToastResId(R.string.title_copy_to_clipboard)
            }
        }
        dismissAllowingStateLoss()
    }

    fun shareText(text: String) {
        // Does nothing when detached, and unlike copyText this leaves the dialog open.
        activity?.let { ShareUtils.shareText(it, text) }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            dataStr: String? = null,
            dataStrArg1: String? = null,
        ) {
            ShareCoupleGrowDialog().apply {
                arguments = Bundle().apply {
                    // A null becomes an empty string, so the lazy reads above never see a missing
                    // key from this path.
                    putString("key_data_str", dataStr ?: "")
                    putString("key_data_str_arg1", dataStrArg1 ?: "")
                }
            }.show(fragmentManager, "ShareCoupleGrowDialog")
        }
    }
}
