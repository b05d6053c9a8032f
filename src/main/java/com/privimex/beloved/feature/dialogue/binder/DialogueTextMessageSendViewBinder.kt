/*
 * Binds an outgoing text message row in a RecyclerView list. createViewHolder inflates the item
 * layout, and bind has the ViewHolder fill in the text, divider and avatar before showing the time
 * label for sticky items only. The payload variant of onBindViewHolder first clears the item's
 * pending flag. When SentStatusParser finds no status in the payloads, it hands off to the base
 * class; otherwise it only refreshes the time label. The ViewHolder owns the row's views and, once
 * per instance, loads a default avatar and attaches a click listener to the text.
 */
package com.privimex.beloved.feature.dialogue.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemDialogueTextMessageSendBinding
import app.extensions.ImageViewExtensions
import app.scene.MessageWrapper
import app.util.SentStatusParser
import app.util.TimeFormats
import app.util.ViewUtils

class DialogueTextMessageSendViewBinder() :
    BaseBinder<MessageWrapper, DialogueTextMessageSendViewBinder.ViewHolder>() {
    override fun bind(holder: ViewHolder, item: MessageWrapper) {
        val sticky = item.isSticky
        val message = item.message
        val timestamp = item.timestamp

        holder.bindData(item)
        // Sticky items show their timestamp; passing 0 otherwise makes showDate hide the label,
        // because only positive times are displayed.
        if (sticky) {
            holder.showDate(timestamp)
        } else {
            holder.showDate(0)
        }
        item.isSeen = false
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemDialogueTextMessageSendBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageWrapper, payloads: List<Any>) {
        item.pending = false
        // A null parse result returns through the base implementation, so the date refresh below
        // runs only when a status was parsed from the payloads.
        val parsedStatus = SentStatusParser.parseSentStatus(payloads) ?: return super.onBindViewHolder(holder, item, payloads)

        if (item.isSticky) {
            holder.showDate(item.timestamp)
        } else {
            holder.showDate(0)
        }
    }

    class ViewHolder(val binding: ItemDialogueTextMessageSendBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentView: AppCompatTextView = binding.messageText
        val dateView: AppCompatTextView = binding.timeText

        fun bindData(data: MessageWrapper) {
            contentView.text = data.displayText
            // GONE rather than INVISIBLE, so a row that is not expanded reserves no space for the
            // divider.
            binding.divider.visibility = if (data.isExpanded) View.VISIBLE else View.GONE
            // Muted messages show the avatar fully opaque; otherwise alpha 0 hides it while it
            // still takes its space in the layout.
            if (data.isMuted) {
                binding.avatar.alpha = 1.0f
            } else {
                binding.avatar.alpha = 0.0f
            }
        }

        fun showDate(time: Long) {
            // Zero or negative times hide the label, for example the showDate(0) call made for
            // non-sticky items.
            if (time > 0) {
                ViewUtils.setAllVisibility(View.VISIBLE, dateView)
                dateView.text = TimeFormats.formatTimeOrDate(time)
            } else {
                ViewUtils.setAllVisibility(View.GONE, dateView)
            }
        }

        private fun onContentClick(v: View) {
            // Consumes clicks on the message content without further action
        }

        /**
         * Declared after the property initializers, so contentView is already assigned when the
         * listener is attached; this runs once per holder, not on every bind.
         */
        init {
            ImageViewExtensions.loadDefaultImage(binding.avatar)
            contentView.setOnClickListener { v: View -> this.onContentClick(v) }
        }
    }
}
