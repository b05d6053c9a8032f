/*
 * A dialog shown when there are no answers to display, and its only action is to close. On
 * creation it logs an empty-answer event carrying the content id, which the companion show method
 * stores in the arguments. Tapping subtitleText closes it without reporting any result.
 */
package com.privimex.beloved.feature.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.extensions.getIntOrDefault
import app.track.EventTracker
import com.privimex.beloved.databinding.DialogConversationNoAnswersBinding
import com.privimex.beloved.feature.base.SimpleDialog

class ConversationNoAnswersDialog :
    SimpleDialog<DialogConversationNoAnswersBinding>() {

    /**
     * Lazy, so the id is read from the arguments only when the tracking call first needs it.
     */
    private val contentId: Int by lazy { readContentId() }

    private fun trackEnterEmpty() {
        // Any tracking failure is swallowed, so onCreate still finishes normally.
        runCatching {
            EventTracker.trackEventWithParam(
                "enter_see_other_privacy_answer_empty",
                "content_id",
                contentId.toString(),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEnterEmpty()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogConversationNoAnswersBinding {
        return DialogConversationNoAnswersBinding.inflate(inflater, container, false)
    }

    override fun DialogConversationNoAnswersBinding.bindViews() {
        // subtitleText is the only view registered, so it is the only way to close from inside the
        // layout.
        binding.subtitleText.setOnClickListener(this@ConversationNoAnswersDialog)
    }

    override fun DialogConversationNoAnswersBinding.onBindingClick(v: View?) {
        when (v) {
            // Other views are ignored, because only subtitleText has this listener.
            binding.subtitleText -> dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * The id must be given here, or readContentId falls back to 0.
         */
        fun show(manager: FragmentManager, contentId: Int) {
            ConversationNoAnswersDialog().apply {
                arguments = Bundle().apply {
                    putInt("key_data_int", contentId)
                }
            }.show(manager, "ConversationNoAnswersDialog")
        }
    }

    /**
     * Uses the same key_data_int key that show writes.
     */
    private fun ConversationNoAnswersDialog.readContentId(): Int =
        arguments.getIntOrDefault("key_data_int", 0)
}
