package com.privimex.beloved.feature.completed.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.DefaultImageTransform
import app.imageloader.ImageTransform
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.databinding.ItemCompletedBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.billing.ContentTypeMapper
import fp.TimeUtils
import app.imageloader.RoundedImageTransform
import app.track.EventTracker
import app.extensions.ResourceUtils
import app.extensions.loadImageWithListener
import app.navigation.NavigationHelper
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Row for a completed ExploreContent. Tapping it tracks the click, then opens the item's
 * discussion.
 */
class CompletedBinder : BaseBinder<ExploreContent, CompletedBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: ExploreContent) {
        holder.bind(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemCompletedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ItemCompletedBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        val binding: ItemCompletedBinding = viewBinding

        /**
         * The click listener is set once in init, so it reads the last bound item. This keeps
         * recycled rows acting on their current content.
         */
        var content: ExploreContent? = null

        init {
            itemView.setOnClickListener {
                handleItemClick(this, it)
            }
        }

        private fun handleItemClick(holder: ViewHolder, view: View) {
            holder.onContentClick()
        }

        fun bind(tagged: ExploreContent) {
            content = tagged

            binding.subtitleText.text = tagged.title

            val realContentType = tagged.realContentType
            // Only content type 4 gets the rounded thumbnail transform.
            val imageTransform: ImageTransform = if (realContentType == 4) {
                RoundedImageTransform()
            } else {
                DefaultImageTransform()
            }
            // Example: display name "X" with a null tagName gives "X · " with a trailing
            // separator.
            binding.detailText.text = String.format(
                "%s · %s",
                ContentTypeMapper.toDisplayName(realContentType),
                tagged.tagName ?: ""
            )
            binding.thumbnail.loadImageWithListener(tagged.image, transform = imageTransform)
            // Type 5 alone gets the 12121e background, and every other type gets 1a454545.
            if (realContentType != 5) {
                binding.thumbnail.setBackgroundColor(
                    ResourceUtils.getColor(
                        R.color.color_1a454545
                    )
                )
            } else {
                binding.thumbnail.setBackgroundColor(
                    ResourceUtils.getColor(
                        R.color.color_12121e
                    )
                )
            }
            // Null times become 0. formatTime returns "" for null or non-positive values.
            val updateTime = tagged.updateTime ?: 0
            val finishTime = tagged.finishTime ?: 0
            val time: Long = TimeUtils.getDuration(updateTime, finishTime)
            binding.titleText.text = formatTime(time)

            // 更新未读数量显示
            updateUnreadBadge(tagged.unreadDiscussCount)
        }

        /**
         * Reads the value as epoch seconds. Same day gives "HH:mm", same year "dd MMM", otherwise
         * "MMM yyyy", uppercased. Any exception yields "".
         */
        fun formatTime(seconds: Long?): String {
            return runCatching {
                if (seconds == null || seconds <= 0) {
                    return@runCatching ""
                }

                // Seconds to milliseconds, for example 90 becomes 90000.
                val timeMillis = seconds * 1000L
                val now = System.currentTimeMillis()
                val timeCal = Calendar.getInstance().apply {
                    timeInMillis = timeMillis
                }
                val nowCal = Calendar.getInstance().apply {
                    timeInMillis = now
                }

                val sameYear = timeCal[Calendar.YEAR] == nowCal[Calendar.YEAR]
                // Compares only month and day, so it means "today" only together with sameYear.
                val sameDay = timeCal[Calendar.MONTH] == nowCal[Calendar.MONTH] &&
                    timeCal[Calendar.DAY_OF_MONTH] == nowCal[Calendar.DAY_OF_MONTH]

                val pattern = when {
                    sameYear && sameDay -> "HH:mm"
                    sameYear -> "dd MMM"
                    else -> "MMM yyyy"
                }

                // Locale.US keeps month names in English whatever the device language, and
                // Locale.ROOT keeps uppercasing locale-independent.
                SimpleDateFormat(pattern, Locale.US).format(timeMillis).uppercase(Locale.ROOT)
            }.getOrDefault("")
        }

        fun openDiscuss(content: ExploreContent) {
            val activity = itemView.getFragmentActivity() ?: return
            // A null unread count counts as 0. The flag says whether any unread messages exist.
            val unreadCount = content.unreadDiscussCount ?: 0
            NavigationHelper.openExploreContent(
                activity,
                content,
                "discuss",
                unreadCount > 0
            )
        }

        fun onContentClick() {
            val target = content ?: return
            trackClick(target)
            openDiscuss(target)
        }

        /**
         * Null or zero hides the badge. For zero the text is still set while hidden.
         */
        fun updateUnreadBadge(unreadCount: Int?) {
            if (unreadCount == null) {
                binding.statusText.visibility = View.GONE
                return
            }
            binding.statusText.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            setUnreadCount(unreadCount)
        }

        /**
         * Counts of 100 or more show "99+", so the badge never exceeds three characters.
         */
        fun setUnreadCount(count: Int) {
            binding.statusText.text = if (count < 100) {
                count.toString()
            } else {
                "99+"
            }
        }

        /**
         * Failures are swallowed so tracking never blocks the navigation that follows. A null id
         * is reported as "0".
         */
        fun trackClick(content: ExploreContent) {
            runCatching {
                val contentType = ContentTypeMapper.toContentTypeName(content.realContentType)
                EventTracker.trackEventWithParams(
                    "click_discuss",
                    arrayMapOf(
                        "click_detail" to "content",
                        "content_type" to contentType,
                        "content_id" to (content.id ?: 0).toString()
                    )
                )
            }
        }
    }
}
