/*
 * Conversation row whose two text fields are filled by bindMessage. Tapping timeText records two
 * tracking events and then opens NavigationHelper.openBindOld.
 */
package com.privimex.beloved.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.navigation.NavigationHelper
import app.track.EventTracker
import com.privimex.beloved.databinding.ViewConversationAnswerReceiveRobotBinding
import com.privimex.beloved.extension.getFragmentActivity

class ConversationAnswerReceiveRobotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val viewBinding = ViewConversationAnswerReceiveRobotBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        viewBinding.timeText.setOnClickListener {
            // Nothing happens when the view's context has no FragmentActivity.
            val activity = it.getFragmentActivity() ?: return@setOnClickListener
            inviteFromConversation(activity)
        }
    }

    private fun inviteFromConversation(activity: Activity) {
        // Each tracking call is wrapped on its own, so a failure in either one does not block the
        // other or the navigation below.
        runCatching {
            EventTracker.trackEventWithParam(
                "single_click_invite_partner", "trigger_scene", "conversation_message"
            )
        }
        runCatching {
            EventTracker.trackEventWithParam(
                "single_click_invite_partner", "trigger_scene", "conversation_result"
            )
        }
        NavigationHelper.openBindOld(activity)
    }

    fun bindMessage(time: String, content: String) {
        viewBinding.messageText.text = time
        viewBinding.nameText.text = content

    }
}
