/*
 * Binds received image messages into chat rows and opens a full-screen viewer when the photo is
 * tapped. bind hands the ImageMessage's extra, thumbnail URI and remote URI to the holder. The
 * holder parses the extra into dimensions, sizes the view, starts a Glide load and keeps all three
 * values for the viewer. The sent time travels as a signed value: setSentDate keeps its magnitude
 * for the viewer and uses its sign to decide whether the date divider shows. A tap before any bind
 * opens the viewer with zero sizes, null URIs and the holder's creation time.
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
import com.privimex.beloved.databinding.ItemChatImageMessageReceiveBinding
import io.rong.message.ImageMessage
import app.preferences.UserPreferencesStore
import app.util.GsonHolder
import app.util.TimeFormats
import app.util.ViewUtils
import app.ui.viewer.ChatImageViewer
import app.ui.viewer.ImageViewerData
import kotlin.math.abs

class ChatImageMessageReceiveViewBinder(
    private val imageViewerActionViewModel: ImageViewerActionViewModel
) : BaseBinder<MessageItem, ChatImageMessageReceiveViewBinder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemChatImageMessageReceiveBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, imageViewerActionViewModel)
    }

    /**
     * Clears highlighted on every call. Content that is not an ImageMessage leaves the holder's
     * views and stored fields as they were for its previous item.
     */
    override fun bind(holder: ViewHolder, item: MessageItem) {
        // Only pinned items pass a positive time to setSentDate; anything else is sent negated,
        // which hides the date divider.
        item.highlighted = false
        val showSentTime = item.pinned
        val message = item.message
        val messageContent = message.content
        val messageSentTime = message.sentTime
        if (messageContent is ImageMessage) {
            holder.bindImage(
                messageContent.extra,
                messageContent.thumUri,
                messageContent.remoteUri,
            )
            holder.setSentDate(if (showSentTime) messageSentTime else -messageSentTime)
        }
    }

    class ViewHolder(
        binding: ItemChatImageMessageReceiveBinding,
        private val imageViewerActionViewModel: ImageViewerActionViewModel,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private val imageView = binding.photo
        private val dateDivider = binding.dateDivider
        /**
         * Held in milliseconds, as the message's sentTime is. It keeps the absolute time even
         * after an unpinned bind.
         */
        private var lastSentTime: Long = System.currentTimeMillis()
        /**
         * Null when the extra is missing or not valid JSON, and then the viewer receives 0 for
         * both width and height.
         */
        private var extra: ChatImageMessageExtra? = null
        /**
         * Kept from the last bindImage only so openImageViewer can pass them on; the Glide load
         * reads its own arguments.
         */
        private var thumbUri: Uri? = null
        private var remoteUri: Uri? = null

        init {
            imageView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v) {
                imageView -> openImageViewer()
            }
        }

        private fun openImageViewer() {
            // The message id is left at its default value for received images.
            val data = ImageViewerData(
                width = extra?.width ?: 0,
                height = extra?.height ?: 0,
                thumbUri = thumbUri,
                remoteUrl = remoteUri?.toString()
            )
            // The owner is the partner's nickname, read when the photo is tapped rather than when
            // the row is bound.
            ChatImageViewer
                .show(
                    context = itemView.context,
                    imageViewerData = data,
                    owner = UserPreferencesStore.getPartnerNickname(),
                    time = lastSentTime,
                    viewModel = imageViewerActionViewModel
                )
        }

        // Returns the URI unchanged.
        fun Uri?.resolve(): Uri? {
            return this
        }

        fun loadImage(uri: Uri?): RequestBuilder<Drawable> {
            return Glide.with(itemView.context).load(uri.resolve())
        }

        /**
         * Example: setSentDate(5000) shows the divider with TimeFormats' text and stores 5000;
         * setSentDate(-5000) hides it and still stores 5000. Zero hides the divider and stores 0.
         */
        fun setSentDate(sentTime: Long) {
            lastSentTime = abs(sentTime)

            if (sentTime > 0) {
                ViewUtils.setAllVisibility(View.VISIBLE, dateDivider)
                dateDivider.setDate(TimeFormats.formatTimeOrDate(sentTime))
            } else {
                ViewUtils.setAllVisibility(View.GONE, dateDivider)
            }
        }

        /**
         * Null or empty input gives null, and so does JSON that Gson cannot read, because
         * runCatching turns the exception into null.
         */
        fun parseExtra(extra: String?): ChatImageMessageExtra? {
            if (extra.isNullOrEmpty()) return null
            return runCatching {
                GsonHolder.gson.fromJson(extra, ChatImageMessageExtra::class.java)
            }.getOrNull()
        }

        fun bindImage(extra: String?, thumbUri: Uri?, remoteUri: Uri?) {
            val parsedExtra = parseExtra(extra)

            this.extra = parsedExtra
            this.thumbUri = thumbUri
            this.remoteUri = remoteUri

            // Missing dimensions fall back to 1 and 1, while an extra with width 800 and height
            // 600 passes those numbers unchanged.
            imageView.setImageSize(parsedExtra?.width ?: 1, parsedExtra?.height ?: 1)
            // Glide shows the remote-URI request as the thumbnail until the thumbnail-URI request
            // finishes. Any exception thrown while starting the load is caught and dropped.
            runCatching {
                Glide.with(itemView.context)
                    .load(thumbUri)
                    .thumbnail(loadImage(remoteUri))
                    .into(imageView)
            }
        }
    }
}
