/*
 * Binds sent card messages into chat rows, building content the way the receive binder does but
 * prefixing titles with the you string and adding a resend icon. A full bind fills content, status
 * and date, and stores a retry callback that calls chatViewModel.resendMessage for the item. When
 * parseSentStatus reads a status from the payloads, only the resend icon and date are refreshed;
 * this matches the status payload that MessageListAdapter's diff produces. The resend icon shows
 * for FAILED and CANCELED messages and stays hidden otherwise.
 */
package com.privimex.beloved.feature.chat.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemChatCardMessageSendBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import com.privimex.beloved.feature.chat.model.ChatViewModel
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
import app.imageloader.QuizImageTransform
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import app.util.TimeFormats.formatTimeOrDate
import app.util.SentStatusParser.parseSentStatus
import app.util.ViewUtils.setAllVisibility

class ChatCardMessageSendViewBinder(private val chatViewModel: ChatViewModel) :
    BaseBinder<MessageItem, ChatCardMessageSendViewBinder.ViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemChatCardMessageSendBinding =
            ItemChatCardMessageSendBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: MessageItem) {
        val showDate: Boolean = item.pinned
        val message: Message = item.message
        val messageContent: MessageContent? = message.content
        val sentStatus: Message.SentStatus? = message.sentStatus
        val sentTime: Long = message.sentTime
        if (messageContent is CardMessage) {
            holder.bind(messageContent)
            // Requires a non-null sent status for card content; a null one throws here.
            holder.updateStatus(sentStatus!!)
            holder.bindDate(if (showDate) sentTime else 0L)
            // Replaced on every full bind, so a retry resends the item most recently bound in full
            // to this holder.
            holder.setRetryListener { chatViewModel.resendMessage(item) }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: MessageItem,
        payloads: List<Any>
    ) {
        // Cleared before either path so the next diff treats the row as unchanged unless it is
        // highlighted again.
        item.highlighted = false
        val status: Message.SentStatus? = parseSentStatus(payloads)
        // A parsed status means a payload update: the card text and icon stay, and only status and
        // date are redrawn; with no status the base class handling runs instead.
        if (status != null) {
            val showDate: Boolean = item.pinned
            holder.updateStatus(status)
            holder.bindDate(if (showDate) item.message.sentTime else 0L)
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    class ViewHolder(binding: ItemChatCardMessageSendBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        private val dateView: ChatDateDividerView
        private val titleView: TextView
        private val descView: TextView
        private val iconView: ShapeableImageView
        private val containerView: LinearLayout
        private val resendIconView: AppCompatImageView
        /**
         * Null until the first full bind, so a resend tap before then does nothing.
         */
        private var retryListener: (() -> Unit)? = null
        private var link: String? = null

        init {
            dateView = binding.dateDivider
            descView = binding.messageBody
            iconView = binding.photo
            resendIconView = binding.avatar
            titleView = binding.timeLabel
            containerView = binding.contentContainer
            containerView.setOnClickListener(this)
            resendIconView.setOnClickListener(this)
        }

        private fun openLink() {
            val url: String? = link
            // The link is the one stored by the last bind; with no link, no FragmentActivity or no
            // resolved route, the tap does nothing.
            if (url == null) return
            val activity: FragmentActivity? = itemView.getFragmentActivity()
            if (null == activity) return
            val deepLink: ((Activity) -> Unit)? =
                DeepLinkRouter.resolveRoute(url, true, false)
            if (null == deepLink) return
            deepLink.invoke(activity)
        }

        fun invokeRetry() {
            retryListener?.invoke()
        }

        fun updateStatus(sentStatus: Message.SentStatus) {
            // SENDING and every status other than FAILED or CANCELED hide the icon, so only those
            // two offer a resend.
            when (sentStatus) {
                Message.SentStatus.SENDING -> setAllVisibility(View.GONE, resendIconView)
                Message.SentStatus.FAILED, Message.SentStatus.CANCELED -> setAllVisibility(View.VISIBLE, resendIconView)
                else -> setAllVisibility(View.GONE, resendIconView)
            }
        }

        fun bindDate(value: Long) {
            if (value > 0) {
                setAllVisibility(View.VISIBLE, dateView)
                dateView.setDate(formatTimeOrDate(value))
            } else {
                setAllVisibility(View.GONE, dateView)
            }
        }

        fun setRetryListener(listener: () -> Unit) {
            this.retryListener = listener
        }

        fun bind(cardMessage: CardMessage) {
            link = cardMessage.link
            descView.setText(cardMessage.desc)
            val customType: String? = cardMessage.getCustomType()
            val title: String? = if (ContentTypeMapper.isGameType(customType)) {
                // For a game card titled T the text is the you string followed by T; a challenge
                // card inserts the challenge string between them; any other type shows the title
                // unchanged.
                String.format("%s %s", getString2(R.string.you), cardMessage.title)
            } else if ("challenge" == customType) {
                String.format(
                    "%s %s %s",
                    getString2(R.string.you),
                    getString2(R.string.challenge),
                    cardMessage.title
                )
            } else {
                cardMessage.title
            }

            titleView.setText(title)
            val transform: ImageTransform = DefaultImageTransform()

            // Only quiz cards use QuizImageTransform; others keep the default.
            val iTransform: ImageTransform = if ("quiz" == customType) {
                QuizImageTransform()
            } else {
                transform
            }

            iconView.loadImageWithListener(cardMessage.icon, transform = iTransform)
        }

        override fun onClick(v: View?) {
            // Two click targets: the resend icon retries, and the content container opens the
            // link.
            if (v == resendIconView) invokeRetry()
            else if (v == containerView) openLink()
        }
    }
}
