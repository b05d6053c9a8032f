package com.privimex.beloved.feature.completed.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemDiscussChatBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.track.EventTracker
import app.extensions.ResourceUtils
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.navigation.NavigationHelper
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import app.discuss.DiscussChatBean

/**
 * Chat row in the discuss list. Tapping it tracks the click and opens the chat screen.
 */
class DiscussChatBinder : BaseBinder<DiscussChatBean, DiscussChatBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: DiscussChatBean) {
        holder.bind(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDiscussChatBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ItemDiscussChatBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        val binding: ItemDiscussChatBinding = viewBinding

        /**
         * Loaded once per holder. bind() never touches avatar or image, so every bound item keeps
         * these images.
         */
        init {
            binding.apply {
                avatar.loadDefaultImage()
                image.loadImageOrPlaceholder()
            }

            itemView.setOnClickListener {
                handleItemClick(this, it)
            }
        }

        /**
         * A tracking failure is swallowed. Without a FragmentActivity the event is still tracked
         * but nothing opens.
         */
        private fun handleItemClick(holder: ViewHolder, view: View) {
            runCatching {
                EventTracker.trackEventWithParam("click_discuss", "click_detail", "chat")
            }

            val activity = view.getFragmentActivity() ?: return
            NavigationHelper.openChat(activity)
        }

        fun bind(data: DiscussChatBean) {
            binding.contentText.text = data.message ?: ""
            // nameText carries the formatted date, not a name.
            binding.nameText.text = ResourceUtils.formatDate(data.date)
            updateUnreadBadge(data.unReadCount)
        }

        /**
         * Null or zero hides the badge. Zero still gets its text set.
         */
        private fun updateUnreadBadge(unreadCount: Int?) {
            if (unreadCount == null) {
                binding.badgeText.visibility = View.GONE
                return
            }
            binding.badgeText.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            setUnreadCount(unreadCount)
        }

        /**
         * Counts of 100 or more show "99+".
         */
        private fun setUnreadCount(count: Int) {
            binding.badgeText.text = if (count < 100) {
                count.toString()
            } else {
                "99+"
            }
        }
    }
}
