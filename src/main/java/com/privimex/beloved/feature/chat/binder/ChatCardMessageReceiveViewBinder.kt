/*
 * Binds received card messages into chat rows: a date divider for pinned items, a title, a
 * description and an icon, with a tap on the content opening the card's link. bind reads the
 * item's Message and hands CardMessage content to the holder. The holder builds the title from the
 * card's custom type, prefixing the partner's display name for game and challenge cards, and picks
 * a quiz image transform for quiz cards. It keeps the link from the last bind so its click handler
 * can route it through DeepLinkRouter.
 */
package com.privimex.beloved.feature.chat.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemChatCardMessageReceiveBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import com.privimex.beloved.ui.view.ChatDateDividerView
import app.billing.ContentTypeMapper
import app.deeplink.DeepLinkRouter
import app.extensions.loadImageWithListener
import app.extensions.getString2
import app.imageloader.DefaultImageTransform
import app.imageloader.ImageTransform
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import chat.message2.MessageItem
import app.preferences.UserPreferencesStore
import app.imageloader.QuizImageTransform
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import app.util.TimeFormats.formatTimeOrDate
import app.util.ViewUtils.setAllVisibility

class ChatCardMessageReceiveViewBinder :
    BaseBinder<MessageItem, ChatCardMessageReceiveViewBinder.ViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemChatCardMessageReceiveBinding =
            ItemChatCardMessageReceiveBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: MessageItem) {
        // Clearing the flag lets the next diff in MessageListAdapter report this row as unchanged
        // unless it is highlighted again.
        item.highlighted = false
        // pinned decides whether the date shows; a 0L time passed to bindDate hides the divider.
        val showDate: Boolean = item.pinned
        val message: Message = item.message
        val messageContent: MessageContent? = message.content
        val sentTime: Long = message.sentTime
        // Content of any other type leaves the holder's views as they were.
        if (messageContent is CardMessage) {
            holder.bind(messageContent)
            holder.bindDate(if (showDate) sentTime else 0L)
        }
    }

    class ViewHolder(binding: ItemChatCardMessageReceiveBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        private val dateView: ChatDateDividerView
        private val titleView: TextView
        private val descView: TextView
        private val iconView: ShapeableImageView
        private val containerView: LinearLayout
        private var link: String? = null

        init {
            dateView = binding.dateDivider
            descView = binding.primaryText
            iconView = binding.avatarImage
            titleView = binding.secondaryText
            containerView = binding.contentLayout
            containerView.setOnClickListener(this)
        }

        fun openLink() {
            val url: String? = link
            // Each missing piece, whether no link, no FragmentActivity behind the view, or no
            // route resolved, ends the tap silently.
            if (url == null) return
            val activity: FragmentActivity? = itemView.getFragmentActivity()
            if (null == activity) return
            val deepLink: ((Activity) -> Unit)? =
                DeepLinkRouter.resolveRoute(url, true, false)
            if (null == deepLink) return
            deepLink.invoke(activity)
        }

        fun bindDate(value: Long) {
            // Only positive times show the divider; 0L, as sent for unpinned items, hides it.
            if (value > 0) {
                setAllVisibility(View.VISIBLE, dateView)
                dateView.setDate(formatTimeOrDate(value))
            } else {
                setAllVisibility(View.GONE, dateView)
            }
        }

        fun bind(cardMessage: CardMessage) {
            link = cardMessage.link
            descView.setText(cardMessage.desc)
            val customType: String? = cardMessage.getCustomType()
            // For a game card titled T the text is the partner's display name followed by T; a
            // challenge card puts the like string between them; any other type shows the title as
            // is, null included.
            val title: String? = if (ContentTypeMapper.isGameType(customType)) {
                String.format("%s %s", UserPreferencesStore.getPartnerDisplayName(), cardMessage.title)
            } else if ("challenge" == customType) {
                String.format(
                    "%s %s %s",
                    UserPreferencesStore.getPartnerDisplayName(),
                    getString2(R.string.like),
                    cardMessage.title
                )
            } else {
                cardMessage.title
            }

            titleView.setText(title)
            val transform: ImageTransform = DefaultImageTransform()

            // Only quiz cards swap in QuizImageTransform; every other type keeps the default
            // transform.
            val iTransform: ImageTransform = if ("quiz" == customType) {
                QuizImageTransform()
            } else {
                transform
            }

            iconView.loadImageWithListener(cardMessage.icon, transform = iTransform)
        }

        override fun onClick(v: View?) {
            if (v == containerView) openLink()
        }
    }
}
