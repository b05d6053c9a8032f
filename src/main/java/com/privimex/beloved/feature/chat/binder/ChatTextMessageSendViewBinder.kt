/*
 * Binds text messages sent by the current user, showing the body, a resend icon for failed or
 * canceled sends and a date divider for pinned items. A full bind fills all three and points the
 * resend callback at ChatViewModel.resendMessage for this item. When the payloads carry a sent
 * status, onBindViewHolder refreshes only the icon and the divider and leaves the text as it was;
 * otherwise it defers to the base class. The icon's click goes through the stored listener, so a
 * tap before any bind does nothing.
 */
package com.privimex.beloved.feature.chat.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.message2.MessageItem
import com.privimex.beloved.databinding.ItemChatTextMessageSendBinding
import com.privimex.beloved.feature.chat.model.ChatViewModel
import com.privimex.beloved.ui.view.ChatDateDividerView
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import app.util.SentStatusParser
import app.util.TimeFormats
import app.util.ViewUtils

class ChatTextMessageSendViewBinder(
    private val chatViewModel: ChatViewModel
) : BaseBinder<MessageItem, ChatTextMessageSendViewBinder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemChatTextMessageSendBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * bind does not clear highlighted itself; onBindViewHolder does so before it reaches the base
     * class. Content that is not a TextMessage leaves the holder unchanged, including its previous
     * resend listener.
     */
    override fun bind(holder: ViewHolder, item: MessageItem) {
        val showSentTime = item.pinned
        val message = item.message
        val messageContent = message.content
        val messageSentStatus = message.sentStatus
        val messageSentTime = message.sentTime
        if (messageContent is TextMessage) {
            holder.bindText(messageContent.content ?: "")
            holder.bindSentStatus(messageSentStatus)
            holder.bindSentTime(if (showSentTime) messageSentTime else 0)
            // The lambda captures this item, so the icon retries the message last fully bound
            // here.
            holder.setResendListener { chatViewModel.resendMessage(item) }
        }
    }

    /**
     * A payload with only a status leaves the text untouched, and the pinned flag is read again so
     * the divider follows the item's current state.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MessageItem, payloads: List<Any>) {
        item.highlighted = false
        val sentStatus = SentStatusParser.parseSentStatus(payloads)
        if (sentStatus != null) {
            val pinned = item.pinned
            holder.bindSentStatus(sentStatus)
            holder.bindSentTime(if (pinned) item.message.sentTime else 0)
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    class ViewHolder(binding: ItemChatTextMessageSendBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private val textView: TextView = binding.messageText
        /**
         * The view bound as avatar acts as the resend button.
         */
        private val resendIcon = binding.avatar
        private val dateDivider: ChatDateDividerView = binding.dateDivider
        private var resendListener: (() -> Unit)? = null

        init {
            resendIcon.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v) {
                resendIcon -> invokeResend()
            }
        }

        private fun invokeResend() {
            resendListener?.invoke()
        }

        /**
         * The icon is visible only for FAILED and CANCELED; SENDING and every other status hide
         * it.
         */
        fun bindSentStatus(sentStatus: Message.SentStatus) {
            when (sentStatus) {
                Message.SentStatus.SENDING -> {
                    ViewUtils.setAllVisibility(View.GONE, resendIcon)
                }

                Message.SentStatus.FAILED,
                Message.SentStatus.CANCELED -> {
                    ViewUtils.setAllVisibility(View.VISIBLE, resendIcon)
                }

                else -> {
                    ViewUtils.setAllVisibility(View.GONE, resendIcon)
                }
            }
        }

        /**
         * Unpinned items arrive as 0, and any value at or below 0 hides the divider.
         */
        fun bindSentTime(sentTime: Long) {
            if (sentTime > 0) {
                ViewUtils.setAllVisibility(View.VISIBLE, dateDivider)
                dateDivider.setDate(TimeFormats.formatTimeOrDate(sentTime))
            } else {
                ViewUtils.setAllVisibility(View.GONE, dateDivider)
            }
        }

        fun bindText(content: String) {
            textView.text = content
        }

        fun setResendListener(listener: () -> Unit) {
            resendListener = listener
        }
    }
}
