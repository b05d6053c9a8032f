/*
 * Shows a sent AI chat text message as a RecyclerView row through the multitype ItemViewBinder.
 * onCreateViewHolder inflates the row, and the ViewHolder keeps its views, loads a default avatar
 * and attaches a click listener that does nothing. A full bind sets the text, shows a date divider
 * only for pinned items and shows the spacer only for archived ones. A payload bind refreshes only
 * the divider when a sent status is found, and otherwise falls back to the superclass bind.
 */
package com.privimex.beloved.feature.ai.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemAiChatTextMessageSendBinding
import com.privimex.beloved.ui.view.ChatDateDividerView
import app.extensions.loadDefaultImage
import message.MessageState
import com.drakeet.multitype.ItemViewBinder
import app.util.SentStatusParser
import app.util.TimeFormats.formatTimeOrDate
import app.util.ViewUtils.setAllVisibility

class AIChatTextMessageSendViewBinder(
    private val lifecycleOwner: LifecycleOwner
) : ItemViewBinder<MessageState, AIChatTextMessageSendViewBinder.ViewHolder>() {

    class ViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        binding: ItemAiChatTextMessageSendBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val binding: ItemAiChatTextMessageSendBinding
        val content: AppCompatTextView
        val dateView: ChatDateDividerView

        init {
            this.binding = binding
            content = binding.messageText
            dateView = binding.dateDivider
            // The avatar gets its default image once, when the holder is created, because no bind
            // method changes it.
            binding.avatar.loadDefaultImage()
            content.setOnClickListener { v -> onContentClick(v) }
        }

        fun bindContent(lifecycleOwner: LifecycleOwner, content: String, muted: Boolean) {
            this.content.text = content
        }

        /**
         * A positive time shows the divider with the formatted time, and zero or less hides it.
         * For example, an unpinned item passes 0 and gets no divider.
         */
        fun bindDate(time: Long) {
            if (time > 0) {
                setAllVisibility(View.VISIBLE, dateView)
                dateView.setDate(formatTimeOrDate(time))
            } else {
                setAllVisibility(View.GONE, dateView)
            }
        }

        fun setSpaceVisible(visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden spacer takes up no space.
            binding.spacer.visibility = if (visible) View.VISIBLE else View.GONE
        }

        companion object {
            // Clicks on the message content are consumed without any action.
            fun onContentClick(v: View?) {
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageState) {
        val pinned = item.isPinned
        val message = item.message
        val content = message.content
        var sentTime = message.sentTime
        // A missing sent time becomes 0, which bindDate treats as having no divider.
        if (sentTime == null) sentTime = 0L
        var time = if (pinned) sentTime else 0L

        holder.bindContent(lifecycleOwner, content, item.isMuted)
        holder.bindDate(time)
        holder.setSpaceVisible(item.isArchived)
        // The muted flag is cleared after it has been read, so later full binds of this same item
        // pass false.
        item.isMuted = false
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageState, payloads: List<Any>) {
        item.flag = false
        // When the payloads carry a sent status, only the date divider is rebound, using updatedAt
        // instead of sentTime.
        val sentStatus = SentStatusParser.parseSentStatus(payloads)
        if (sentStatus != null) {
            holder.bindDate(if (item.isPinned) item.updatedAt else 0)
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ViewHolder {
        val binding = ItemAiChatTextMessageSendBinding.inflate(inflater, parent, false)
        return ViewHolder(lifecycleOwner, binding)
    }
}
