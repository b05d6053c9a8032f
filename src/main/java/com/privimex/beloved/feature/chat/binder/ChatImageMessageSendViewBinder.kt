/*
 * Binds image messages sent by the current user, adding a resend control and in-place status
 * updates to the plain image row. A full bind stores the MessageItem, loads the picture, shows or
 * hides the resend icon from the sent status, sets the date divider and points the resend callback
 * at ChatViewModel.resendMessage. Payloads that carry a sent status take a shorter path: it
 * updates only the status, the date and the remote URI and leaves the loaded image alone. The
 * stored MessageItem gives the viewer its id and time, and gives the key that unregisters the
 * photo view from ChatImageViewer.ImageViewRegistry when the row is recycled.
 */
package com.privimex.beloved.feature.chat.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.message2.MessageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.privimex.beloved.bean.ChatImageMessageExtra
import com.privimex.beloved.databinding.ItemChatImageMessageSendBinding
import com.privimex.beloved.feature.chat.model.ChatViewModel
import com.privimex.beloved.ui.view.ChatDateDividerView
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import app.preferences.UserPreferencesStore
import app.util.GsonHolder
import app.util.SentStatusParser
import app.util.TimeFormats
import app.util.ViewUtils
import app.ui.viewer.ChatImageViewer
import app.ui.viewer.ImageViewerData

class ChatImageMessageSendViewBinder(
    private val chatViewModel: ChatViewModel,
    private val imageViewerActionViewModel: ImageViewerActionViewModel
) : BaseBinder<MessageItem, ChatImageMessageSendViewBinder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemChatImageMessageSendBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, imageViewerActionViewModel)
    }

    /**
     * setMessage runs before either path, so the viewer and cancelNotification always see the item
     * now bound. When SentStatusParser finds a status in the payloads, only the status, the date
     * and remoteUri change. With no status, the base class handles the bind with the same
     * payloads.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MessageItem, payloads: List<Any>) {
        item.highlighted = false
        holder.setMessage(item)
        val sentStatus = SentStatusParser.parseSentStatus(payloads)
        if (sentStatus != null) {
            val pinned = item.pinned
            holder.bindSentStatus(sentStatus)
            holder.bindSentTime(if (pinned) item.message.sentTime else 0)
            // Content that is not an image gives null here, which clears remoteUri, so the viewer
            // gets no remote URL.
            holder.setRemoteUri((item.message.content as? ImageMessage)?.remoteUri)
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * bind does not clear highlighted itself; onBindViewHolder does that before it calls the base
     * class.
     */
    override fun bind(holder: ViewHolder, item: MessageItem) {
        val showSentTime = item.pinned
        val message = item.message
        val messageContent = message.content
        val messageSentStatus = message.sentStatus
        val messageSentTime = message.sentTime
        if (messageContent is ImageMessage) {
            holder.setMessage(item)
            holder.bindImage(
                messageContent.extra,
                messageContent.thumUri,
                messageContent.remoteUri,
            )
            holder.bindSentStatus(messageSentStatus)
            holder.bindSentTime(if (showSentTime) messageSentTime else 0)
            // The lambda captures this item, so the resend icon retries the message this holder
            // was last fully bound to.
            holder.setResendListener { chatViewModel.resendMessage(item) }
        }
    }

    /**
     * A holder that was never given a message skips the registry call.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.cancelNotification()
    }

    class ViewHolder(
        binding: ItemChatImageMessageSendBinding,
        private val imageViewerActionViewModel: ImageViewerActionViewModel
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private val imageView = binding.photo
        /**
         * The view bound as avatar serves as the resend button; both it and the photo send their
         * clicks to onClick.
         */
        private val resendIcon = binding.avatar
        private val dateDivider: ChatDateDividerView = binding.dateDivider
        /**
         * Held in milliseconds, as the message's sentTime is. bindSentTime overwrites it, with 0
         * for unpinned items, so the viewer takes the message's own time when one is set.
         */
        private var lastSentTime: Long = System.currentTimeMillis()
        private var resendListener: (() -> Unit)? = null
        private var extra: ChatImageMessageExtra? = null
        private var thumbUri: Uri? = null
        private var remoteUri: Uri? = null
        /**
         * Last MessageItem set by either bind path; it stays null until the first bind.
         */
        private var message: MessageItem? = null

        init {
            imageView.setOnClickListener(this)
            resendIcon.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (v == resendIcon) {
                invokeResend()
            } else if (v == imageView) {
                openImageViewer()
            }
        }

        // Returns the URI unchanged.
        private fun Uri?.resolve(): Uri? {
            return this
        }

        private fun loadImage(uri: Uri?): RequestBuilder<Drawable> {
            return Glide.with(itemView.context).load(uri.resolve())
        }

        /**
         * The id is the message's id widened to Long, or 0 before any bind. The owner is the
         * current user's nickname.
         */
        private fun openImageViewer() {
            val data = ImageViewerData(
                id = message?.message?.messageId?.toLong() ?: 0,
                width = extra?.width ?: 0,
                height = extra?.height ?: 0,
                thumbUri = thumbUri,
                remoteUrl = remoteUri?.toString()
            )
            ChatImageViewer
                .show(
                    context = itemView.context,
                    imageViewerData = data,
                    owner = UserPreferencesStore.getNickname(),
                    time = message?.message?.sentTime ?: lastSentTime,
                    viewModel = imageViewerActionViewModel
                )
        }

        /**
         * Does nothing until bind has set a listener.
         */
        private fun invokeResend() {
            resendListener?.invoke()
        }

        private fun parseExtra(extra: String?): ChatImageMessageExtra? {
            if (extra.isNullOrEmpty()) return null
            return runCatching {
                GsonHolder.gson.fromJson(extra, ChatImageMessageExtra::class.java)
            }.getOrNull()
        }

        fun cancelNotification() {
            val messageId = message?.message?.messageId ?: return
            ChatImageViewer.ImageViewRegistry.removeView(messageId, imageView)
        }

        fun setRemoteUri(uri: Uri?) {
            remoteUri = uri
        }

        /**
         * The resend icon is visible only for FAILED and CANCELED; SENDING and every other status
         * hide it.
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
         * Unlike the receive image binder, this stores the value as given, so an unpinned row
         * stores 0. Any value at or below 0 hides the divider.
         */
        fun bindSentTime(sentTime: Long) {
            lastSentTime = sentTime

            if (sentTime > 0) {
                ViewUtils.setAllVisibility(View.VISIBLE, dateDivider)
                dateDivider.setDate(TimeFormats.formatTimeOrDate(sentTime))
            } else {
                ViewUtils.setAllVisibility(View.GONE, dateDivider)
            }
        }

        fun setMessage(chatMessage: MessageItem) {
            this.message = chatMessage
        }

        fun setResendListener(listener: () -> Unit) {
            resendListener = listener
        }

        fun bindImage(extra: String?, thumbUri: Uri?, remoteUri: Uri?) {
            val parsedExtra = parseExtra(extra)

            this.extra = parsedExtra
            this.thumbUri = thumbUri
            this.remoteUri = remoteUri

            // Sizes fall back to 1 and 1 when the extra is missing or unreadable, though the
            // viewer still gets 0 for them.
            imageView.setImageSize(parsedExtra?.width ?: 1, parsedExtra?.height ?: 1)
            // The remote image is requested as Glide's thumbnail for the thumbnail-URI load, and
            // exceptions thrown while starting the load are dropped.
            runCatching {
                Glide.with(itemView.context)
                    .load(thumbUri)
                    .thumbnail(loadImage(remoteUri))
                    .into(imageView)
            }
        }
    }
}
