/*
 * A dialog that shows three HTML labels in a single color and offers a yes and a no choice. The
 * companion show method puts a content id into the arguments, and that id is read lazily for the
 * tracking events. A tap logs the choice, passes true or false to a callback registered in
 * ResponseCache under "AnswersExchangeDialog", and then closes the dialog.
 */
package com.privimex.beloved.feature.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentManager
import app.cache.ResponseCache
import app.extensions.ResourceUtils
import app.extensions.getIntOrDefault
import app.track.EventTracker
import app.util.HtmlText
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogAnswersExchangeBinding

class AnswersExchangeDialog :
    Hilt_AnswersExchangeDialog<DialogAnswersExchangeBinding>() {

    /**
     * Lazy, so the arguments are read on first use, after show has stored them.
     */
    private val contentId: Int by lazy { readContentId() }

    private fun trackEnter() {
        // Any tracking failure is swallowed, so it cannot stop creation or the handling of a
        // click.
        runCatching {
            EventTracker.trackEventWithParam(
                "enter_see_other_privacy",
                "content_id",
                contentId.toString(),
            )
        }
    }

    private fun trackClickDetail(clickDetail: String) {
        runCatching {
            EventTracker.trackEventWithParams(
                "click_see_other_privacy",
                arrayMapOf(
                    "content_id" to contentId.toString(),
                    "click_detail" to clickDetail,
                ),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated dialog logs the enter event again.
        trackEnter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAnswersExchangeBinding {
        return DialogAnswersExchangeBinding.inflate(inflater, container, false)
    }

    override fun DialogAnswersExchangeBinding.bindViews() {
        binding.firstLabel.text = parseAnswersExchangeHtml(
            getString(R.string.complete_profile_exchange_msg1_1)
        )
        binding.secondLabel.text = parseAnswersExchangeHtml(
            getString(R.string.complete_profile_exchange_msg1_2)
        )
        binding.thirdLabel.text = parseAnswersExchangeHtml(
            getString(R.string.complete_profile_exchange_msg1_3)
        )

        // Both views use the dialog as their listener, and onBindingClick tells them apart by
        // reference.
        binding.seventhText.setOnClickListener(this@AnswersExchangeDialog)
        binding.fourthText.setOnClickListener(this@AnswersExchangeDialog)
    }

    override fun DialogAnswersExchangeBinding.onBindingClick(v: View?) {
        when (v) {
            // seventhText is the yes choice and reports true, while fourthText below reports
            // false.
            binding.seventhText -> {
                trackClickDetail("yes")
                dismissWithResult(true)
            }
            binding.fourthText -> {
                trackClickDetail("no")
                dismissWithResult(false)
            }
        }
    }

    fun dismissWithResult(agree: Boolean) {
        // If no callback is registered under this key, the result is dropped, but the dialog still
        // closes.
        ResponseCache.instance.getCallback("AnswersExchangeDialog")
            ?.onResult("AnswersExchangeDialog", 1, agree)
        // Allowing state loss lets the dialog close even after its state has been saved.
        dismissAllowingStateLoss()
    }

    private fun parseAnswersExchangeHtml(htmlText: String): CharSequence {
        val resultBean = HtmlText.from(htmlText)
        // Applies the one color to the parsed text before build turns it into a CharSequence.
        resultBean.style().setColor(
            ResourceUtils.getColor(R.color.answer_exchange_search3_color)
        )
        return resultBean.build()
    }

    companion object {

        /**
         * The same string is used as the fragment tag and as the ResponseCache callback key.
         */
        fun show(manager: FragmentManager, contentId: Int) {
            AnswersExchangeDialog().apply {
                arguments = Bundle().apply {
                    putInt("key_data_int", contentId)
                }
            }.show(manager, "AnswersExchangeDialog")
        }
    }

    /**
     * Reads the id that show stored under key_data_int, with 0 passed as the fallback.
     */
    private fun AnswersExchangeDialog.readContentId(): Int =
        arguments.getIntOrDefault("key_data_int", 0)
}
