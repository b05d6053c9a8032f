/*
 * Shows the partner's written answer in a conversation, or an unlock prompt in its place when the
 * answer is locked. bindContent stores the id and the bean and switches which of the two views is
 * visible. Tapping the prompt records a tracking event with the stored id and then opens the
 * premium screen.
 */
package com.privimex.beloved.ui.widget.conversation

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.databinding.LayoutConversationOtherWrittenContentBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.conversation.ConversationOtherWrittenBean
import app.navigation.NavigationHelper
import app.track.EventTracker

@Suppress("unused")
class ConversationOtherWrittenContentLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding = LayoutConversationOtherWrittenContentBinding.inflate(LayoutInflater.from(context), this, true)

    private var channelId: Int? = null
    private var content: ConversationOtherWrittenBean? = null

    init {
        binding.apply {
            // Lets a long answer scroll inside the text view instead of being cut off.
            secondTextView.movementMethod = ScrollingMovementMethod.getInstance()
            shapeLayout.setOnClickListener {
                handleSeeOtherClick()
            }
        }
    }

    fun bindContent(contentId: Int, content: ConversationOtherWrittenBean?) {
        channelId = contentId
        this.content = content
        // A null bean returns right after being stored, which leaves the visibility and text from
        // the previous bind.
        content ?: return
        if (content.isLocked == true) {
            // Locked: the prompt shows and the answer text is cleared, so no earlier answer stays
            // in the hidden view.
            binding.shapeLayout.isVisible = true
            binding.secondTextView.isVisible = false
            binding.secondTextView.text = ""
        } else {
            binding.shapeLayout.isVisible = false
            binding.secondTextView.isVisible = true
            binding.secondTextView.text = content.answer ?: ""
        }
    }

    private fun trackSeeOtherClick() {
        // Any exception from tracking is swallowed, so the navigation that follows still runs; the
        // id falls back to 0 if bindContent was never called.
        kotlin.runCatching {
            EventTracker.trackEventWithParams(
                "click_see_other_privacy_answer",
                arrayMapOf(
                    "content_id" to (channelId ?: 0).toString(),
                    "click_detail" to "unlock",
                )
            )
        }
    }

    private fun handleSeeOtherClick() {
        val context = getFragmentActivity()
        // Without a hosting FragmentActivity the click does nothing, not even tracking.
        if (context != null) {
            trackSeeOtherClick()
            NavigationHelper.navigateToPremium(context, "see_other")
        }
    }

}
