/*
 * Shows two resource strings as the title and the message, each rendered through HtmlText with a
 * bold span added. It logs a show_answer_limit event when its views are bound. A tap on the action
 * text closes it.
 */
package com.privimex.beloved.ui.dialog

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogDailyFinishBinding
import com.privimex.beloved.feature.base.SimpleDialog
import app.track.EventTracker
import app.util.HtmlText

class DailyFinishDialog : SimpleDialog<DialogDailyFinishBinding>() {

    /**
     * Tracking errors are swallowed so they cannot stop the dialog from binding.
     */
    private fun logAnswerLimit() {
        runCatching {
            EventTracker.trackSimpleEvent("show_answer_limit")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogDailyFinishBinding = DialogDailyFinishBinding.inflate(inflater, container, false)

    override fun DialogDailyFinishBinding.bindViews() {
        binding.actionText.setOnClickListener(this@DailyFinishDialog)
        // The texts are set only while a context is available, but the event is logged either way.
        context?.let {
            var msg = it.getString(R.string.today_answer_enough)
            var content = HtmlText.from(msg)
            // The bold span is added before build, so it is part of the text that build returns.
            content.spans().add(StyleSpan(Typeface.BOLD))
            binding.titleText.text = content.build()

            msg = it.getString(R.string.today_answer_enough_2)
            content = HtmlText.from(msg)
            content.spans().add(StyleSpan(Typeface.BOLD))
            binding.messageText.text = content.build()
        }
        logAnswerLimit()
    }

    override fun DialogDailyFinishBinding.onBindingClick(
        v: View?,
    ) {
        // The match is by id, so the action view must carry the id daily_finish_action_text for
        // the tap to dismiss.
        when (v?.id) {
            R.id.daily_finish_action_text -> {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object
}
