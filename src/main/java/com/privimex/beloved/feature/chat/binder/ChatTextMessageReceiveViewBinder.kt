/*
 * Binds received text messages: the body goes into the text view, and the date divider shows only
 * for pinned items.
 */
package com.privimex.beloved.feature.chat.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.message2.MessageItem
import com.privimex.beloved.databinding.ItemChatTextMessageReceiveBinding
import com.privimex.beloved.ui.view.ChatDateDividerView
import io.rong.message.TextMessage
import app.util.TimeFormats
import app.util.ViewUtils

class ChatTextMessageReceiveViewBinder : BaseBinder<MessageItem, ChatTextMessageReceiveViewBinder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemChatTextMessageReceiveBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Clears highlighted on every bind. A null body shows as an empty string, and content that is
     * not a TextMessage leaves the holder showing its previous item.
     */
    override fun bind(holder: ViewHolder, item: MessageItem) {
        item.highlighted = false
        val showSentTime = item.pinned
        val message = item.message
        val messageContent = message.content
        val messageSentTime = message.sentTime
        if (messageContent is TextMessage) {
            holder.setContent(messageContent.content ?: "")
            // Unpinned items pass 0, which setSentDate treats as hidden.
            holder.setSentDate(if (showSentTime) messageSentTime else 0)
        }
    }

    class ViewHolder(binding: ItemChatTextMessageReceiveBinding) : RecyclerView.ViewHolder(binding.root) {

        private val textView: TextView = binding.messageText
        private val dateDivider: ChatDateDividerView = binding.dateDivider

        /**
         * Any value at or below 0 hides the divider; a positive value is formatted by
         * TimeFormats.formatTimeOrDate.
         */
        fun setSentDate(sentTime: Long) {
            if (sentTime > 0) {
                ViewUtils.setAllVisibility(View.VISIBLE, dateDivider)
                dateDivider.setDate(TimeFormats.formatTimeOrDate(sentTime))
            } else {
                ViewUtils.setAllVisibility(View.GONE, dateDivider)
            }
        }

        fun setContent(content: String) {
            textView.text = content
        }
    }
}
