/*
 * Binds received text discussion rows. onCreateViewHolder inflates the row layout into a
 * ViewHolder, and each full bind clears the item's date and space change flags, sets the message
 * text, divider and date, and stores a retry listener. The binder keeps one pair of jobs from the
 * latest bind, and cancels it before the next bind and whenever any row is detached from the
 * window.
 */
package com.privimex.beloved.feature.content.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemContentDiscussTextMessageReceiveBinding
import com.privimex.beloved.feature.content.viewmodel.ContentDiscussViewModel
import app.extensions.loadImageOrPlaceholder
import kotlinx.coroutines.Job
import model.DiscussItem
import com.drakeet.multitype.ItemViewBinder
import app.util.TimeFormats.formatTimeOrDate
import app.util.ViewUtils.setAllVisibility

@StabilityInferred(parameters = 0)
class ContentDiscussTextMessageReceiveViewBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val chatViewModel: ContentDiscussViewModel
) : ItemViewBinder<DiscussItem, ContentDiscussTextMessageReceiveViewBinder.ViewHolder>() {

    /**
     * There is one slot for the whole binder, so it holds only the pair returned by the most
     * recent bind on any holder.
     */
    private var pendingDisposables: Pair<Job?, Job?>? = null

    override fun onBindViewHolder(holder: ViewHolder, item: DiscussItem) {
        // Both change flags are cleared during a full bind: isDateChanged first, and
        // isSpaceChanged after the holder has been bound.
        item.isDateChanged = false
        val dateVisible = item.isDateVisible
        val date = item.timestamp
        // Jobs left from the previous bind are cancelled before the new pair overwrites them.
        pendingDisposables?.let {
            it.first?.cancel()
            it.second?.cancel()
        }
        pendingDisposables = holder.bind(lifecycleOwner, item)
        item.isSpaceChanged = false
        holder.setSpaceVisible(item.isSpaceVisible)
        // A hidden date is passed as 0, which bindDate treats as no date.
        holder.bindDate(if (dateVisible) date else 0L)
        // The lambda is only stored on the holder; when called with an item, it passes that item
        // to the view model's retry.
        holder.setOnItemClickListener { chatViewModel.retry(it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            ItemContentDiscussTextMessageReceiveBinding.inflate(inflater, parent, false)
        val vh = ViewHolder(lifecycleOwner, chatViewModel, binding)

        return vh
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Detaching any row cancels whatever pair the binder currently holds.
        pendingDisposables?.let {
            it.first?.cancel()
            it.second?.cancel()
        }
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        private val chatViewModel: ContentDiscussViewModel,
        private val binding: ItemContentDiscussTextMessageReceiveBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var item: DiscussItem? = null
        var clickListener: ((item: DiscussItem) -> Unit)? = null
        private val contentView: AppCompatTextView = binding.bodyText
        private val dateView: AppCompatTextView = binding.nameText

        init {
            // The avatar is loaded once, when the holder is created, and no bind changes it.
            binding.avatar.loadImageOrPlaceholder()

            // Clicks on the message text are consumed without any action.
            contentView.setOnClickListener { }
        }

        /**
         * Records the item and shows its message content; the returned pair holds no jobs.
         */
        fun bind(lifecycleOwner: LifecycleOwner, item: DiscussItem): Pair<Job?, Job?> {
            this.item = item
            val message = item.message
            contentView.text = message.content

            return null to null
        }

        fun bindDate(date: Long) {
            // Any value above zero is formatted as a time or date, so 0 or a negative value hides
            // the view instead.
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
            binding.divider.visibility = if (visible) View.VISIBLE else View.GONE
        }

        fun setOnItemClickListener(listener: (item: DiscussItem) -> Unit) {
            clickListener = listener
        }
    }
}
