/*
 * Shows a disclaimer dialog in front of the AI analysis result screen. show() packs the content
 * id, the hasResult flag and the title into the fragment arguments under fixed keys. The lazy
 * fields read them back through the companion readers on first use. Creating the dialog sends a
 * tracking event, and tapping the message text dismisses the dialog and starts
 * AiAnalysisResultActivity with the three values.
 */
package com.privimex.beloved.feature.quiz.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.track.EventTracker
import com.privimex.beloved.databinding.DialogQuizAiDisclaimerBinding
import com.privimex.beloved.feature.base.SimpleDialog
import com.privimex.beloved.feature.quiz.AiAnalysisResultActivity
import app.extensions.getBooleanOrDefault
import app.extensions.getIntOrDefault
import app.extensions.getStringOrDefault

class QuizAIDisclaimerDialog : SimpleDialog<DialogQuizAiDisclaimerBinding>() {
    companion object {
        /**
         * hasResult tells the result screen that an analysis already exists, so it is fetched
         * once instead of streamed.
         */
        fun show(manager: FragmentManager, contentId: Int, hasResult: Boolean, title: String) {
            QuizAIDisclaimerDialog().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones used by the read functions below; a
                    // mismatched key makes the int and boolean readers fall back to 0 and false.
                    putInt("key_data_int", contentId)
                    putBoolean("key_data_bool", hasResult)
                    putString("key_data_str", title)
                }
            }.show(manager, "QuizAIDisclaimerDialog")
        }

        fun readStringArg(dialog: QuizAIDisclaimerDialog) =
            dialog.arguments.getStringOrDefault("key_data_str")

        fun readBoolArg(dialog: QuizAIDisclaimerDialog) =
            dialog.arguments.getBooleanOrDefault("key_data_bool", false)

        fun readIntArg(dialog: QuizAIDisclaimerDialog) =
            dialog.arguments.getIntOrDefault("key_data_int", 0)
    }

    /**
     * Lazy, because show() assigns arguments only after the constructor runs; reading them at
     * construction time would find none.
     */
    private val contentId by lazy { readIntArg(this) }
    private val flag by lazy { readBoolArg(this) }
    private val text by lazy { readStringArg(this) }

    // Tracking failures are swallowed so they never block the dialog
    private fun trackSeeOtherPrivacy(){
        runCatching {
            EventTracker.trackEventWithParam(
                "enter_see_other_privacy_answer_empty",
                "content_id",
                contentId.toString(),
            )
        }
    }

    private fun openResult() {
        // activity is null once the fragment is detached, and in that case nothing is started.
        activity?.apply {
            AiAnalysisResultActivity.start(this, contentId, flag, text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the event is sent from onCreate, it fires again whenever the dialog fragment is
        // recreated, for example after a configuration change.
        trackSeeOtherPrivacy()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogQuizAiDisclaimerBinding {
        return DialogQuizAiDisclaimerBinding.inflate(inflater, container, false)
    }

    override fun DialogQuizAiDisclaimerBinding.bindViews() {
        // The dialog itself is the click listener, so taps reach onBindingClick; only messageText
        // is registered.
        messageText.setOnClickListener(this@QuizAIDisclaimerDialog)
        // Lets titleText scroll its text when it is taller than the view.
        titleText.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun DialogQuizAiDisclaimerBinding.onBindingClick(
        v: View?
    ) {
        when (v) {
            messageText -> {
                // dismissAllowingStateLoss does not throw if the host's state is already saved.
                // The result screen is started right after the dismiss request.
                dismissAllowingStateLoss()
                openResult()
            }
        }
    }
}
