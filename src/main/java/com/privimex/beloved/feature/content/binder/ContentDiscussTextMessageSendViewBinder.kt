/*
 * Binds sent text discussion rows. A full bind sets the text, the date from message.sentTime and
 * the background view's visibility. A payload bind that parses to a sent status refreshes only the
 * date and leaves the text untouched.
 */
package com.privimex.beloved.feature.content.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemContentDiscussTextMessageSendBinding
import app.extensions.loadDefaultImage
import model.DiscussItem
import com.drakeet.multitype.ItemViewBinder
import app.util.SentStatusParser
import app.util.TimeFormats.formatTimeOrDate
import app.util.ViewUtils.setAllVisibility

@StabilityInferred(parameters = 0)
class ContentDiscussTextMessageSendViewBinder(
    private val lifecycleOwner: LifecycleOwner,
) : ItemViewBinder<DiscussItem, ContentDiscussTextMessageSendViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DiscussItem) {
        val dateVisible = item.isDateVisible
        // Send rows take the date from message.sentTime; a null falls back to 0, which hides the
        // date.
        val date = item.message.sentTime ?: 0L
        // The text is set before the date and spacing, and isSpaceChanged is cleared only after
        // the spacing has been applied.
        holder.bind(lifecycleOwner, item)
        holder.bindDate(if (dateVisible) date else 0L)
        holder.setSpaceVisible(item.isSpaceVisible)
        // A full bind leaves isDateChanged as it is; only the payload bind clears it.
        item.isSpaceChanged = false
    }

    /**
     * When the payloads parse to a sent status, only the date is rebound, using sentTimestamp
     * rather than message.sentTime; any other payload goes to the superclass call.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: DiscussItem, payloads: List<Any>) {
        // The flag is cleared on every payload bind, including when the payloads fall through to
        // the superclass.
        item.isDateChanged = false
        val sentStatus = SentStatusParser.parseSentStatus(payloads)
        if (sentStatus != null) {
            holder.bindDate(if (item.isDateVisible) item.sentTimestamp else 0L)
        } else {
            // In MultiType, the superclass call with payloads goes on to the full bind above, so
            // the whole row is rebound.
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            ItemContentDiscussTextMessageSendBinding.inflate(inflater, parent, false)
        val vh = ViewHolder(lifecycleOwner, binding)

        return vh
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        private val binding: ItemContentDiscussTextMessageSendBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val contentView: AppCompatTextView = binding.contentText
        private val dateView: AppCompatTextView = binding.timeText

        init {
            // The avatar is loaded once, when the holder is created, and no bind changes it.
            binding.avatarImage.loadDefaultImage()

            // Clicks on the message text are consumed without any action.
            contentView.setOnClickListener { }
        }

        fun bind(lifecycleOwner: LifecycleOwner, item: DiscussItem) {
            val message = item.message
            contentView.text = message.content
        }

        /**
         * For example, a sentTime of null becomes 0 in the full bind and hides the view, while any
         * positive value is formatted and shown.
         */
        fun bindDate(date: Long) {
            if (date > 0L) {
                dateView.apply {
                    setAllVisibility(View.VISIBLE, this)
                    text = formatTimeOrDate(date)
                }
            } else {
                setAllVisibility(View.GONE, dateView)
            }
        }

        fun setSpaceVisible(visible: Boolean) {
            // The spacing flag toggles the backgroundView between VISIBLE and GONE.
            binding.backgroundView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
