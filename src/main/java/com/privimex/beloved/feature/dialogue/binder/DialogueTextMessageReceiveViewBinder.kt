/*
 * Binds a received text message row whose text is either typed out by the view model's chatTimer
 * or handed to its scheduler, both keyed by the message body. Detaching pauses both and stamps the
 * time. Attaching resumes them, or reloads the full text after more than five seconds away, and
 * recycling stops them and clears the holder. animatorStatus on the message records typing
 * progress across rebinds, and a finished typing run may advance the view model's player. The
 * footer, shown for status 4, routes taps to retrySend.
 */
package com.privimex.beloved.feature.dialogue.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scene.MessageWrapper
import app.util.TimeFormats
import app.util.ViewUtils
import com.privimex.beloved.databinding.ItemDialogueTextMessageReceiveBinding
import com.privimex.beloved.feature.dialogue.viewmodel.DialogueViewModel
import com.drakeet.multitype.ItemViewBinder

class DialogueTextMessageReceiveViewBinder(
    private val viewModel: DialogueViewModel,
) : ItemViewBinder<MessageWrapper, DialogueTextMessageReceiveViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding = ItemDialogueTextMessageReceiveBinding.inflate(inflater, parent, false)

        return ViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: MessageWrapper,
    ) {
        item.pending = false
        // Non-sticky items get 0, which hides the time label.
        val timestamp = if (item.isSticky) item.timestamp else 0L

        holder.bind(item)
        // Cleared after bind has read it, so a seen flag restarts typing only on the first bind
        // after it is set.
        item.isSeen = false

        holder.bindDate(timestamp)

        // The listener is replaced on every bind and receives whatever item the holder has when
        // tapped, which is null after unbind.
        holder.setItemClickListener {
            viewModel.retrySend(it)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onResume()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detaching pauses both runs and records the time that onHidden later compares against.
        holder.onShown()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops all runs for the old body so a reused holder does not keep writing into its text
        // view.
        holder.unbind()
    }

    class ViewHolder(
        private val viewModel: DialogueViewModel,
        private val binding: ItemDialogueTextMessageReceiveBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val contentView = binding.bodyText

        private val dateView = binding.timeText

        private var itemClickListener: ((MessageWrapper?) -> Unit)? = null

        init {
            binding.footerContainer.setOnClickListener {
                itemClickListener?.invoke(item)
            }
            contentView.setOnClickListener {
            }
        }

        private fun handleStatus(status: Int) {
            when (status) {
                // Only 1 to 3 advance the player here; 4 does not.
                1, 2, 3 -> {
                    viewModel.playerNextMessage()
                }
            }
        }

        /**
         * Source of the key for every timer and scheduler call; it is null after unbind, which
         * turns the lifecycle methods into no-ops.
         */
        private var item: MessageWrapper? = null
        /**
         * Zero means no detach has happened since the last bind or unbind.
         */
        private var shownAtMillis = 0L

        fun onShown() {
            item?.let { item ->

                viewModel.chatTimer.pause(item.body)
                viewModel.scheduler.pause(item.body)
            }
            shownAtMillis = System.currentTimeMillis()
        }

        /**
         * For example, a detach at 10000 ms checked at 16000 ms gives 6000 > 5000, so the text is
         * reloaded in full; checked at 13000 ms, typing resumes instead.
         */
        fun onHidden() {
            item?.let { item ->

                if (shownAtMillis > 0L) {
                    // More than five seconds since the recorded time: reload the whole text
                    if (System.currentTimeMillis() - shownAtMillis > 5000) {
                        reloadContent()
                    } else {
                        viewModel.chatTimer.resume(item.body)
                    }
                } else {
                    viewModel.chatTimer.resume(item.body)
                }
            }
        }

        fun onResume() {
            item?.let { item ->
                if (item.message.hiltContent != null) {
                    viewModel.scheduler.resume(item.body)
                } else {
                    onHidden()
                }
            }
        }

        fun reloadContent() {
            item?.let { item ->
                viewModel.chatTimer.finish(item.body)
                bindContent(item)
            }
        }

        fun bindDate(timestamp: Long) {
            if (timestamp > 0L) {
                ViewUtils.setAllVisibility(View.VISIBLE, dateView)
                dateView.text = TimeFormats.formatTimeOrDate(timestamp)
            } else {
                ViewUtils.setAllVisibility(View.GONE, dateView)
            }
        }

        fun bind(item: MessageWrapper) {
            // Cancel previous playback first
            cancelPlayback()
            // cancelPlayback runs before this assignment, so it stops the previously bound item's
            // timer, not the new one.
            this.item = item
            shownAtMillis = 0L
            binding.backgroundView.visibility =
                if (item.isExpanded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if (item.isMuted) {
                binding.avatarImage.alpha = 1.0f
            } else {
                binding.avatarImage.alpha = 0.0f
            }

            if (item.status == 4) {
                binding.footerContainer.visibility = View.VISIBLE
                binding.bubbleLayout.visibility = View.GONE
            } else {
                binding.footerContainer.visibility = View.GONE
                binding.bubbleLayout.visibility = View.VISIBLE
                val status = item.sortKey
                // A seen item always restarts typing from empty and is marked as in progress.
                if (item.isSeen) {
                    item.message.animatorStatus = 1
                    startLoading(item, status)
                    return
                }
                // 2 is set when typing finishes, so the full text is shown; 1 means typing was cut
                // off, so it restarts from empty; any other value shows the full text without
                // animation.
                when (item.message.animatorStatus) {
                    2 -> {
                        bindContent(item)
                    }

                    1 -> {
                        startLoading(item, status)
                    }

                    else -> {
                        bindContent(item)
                    }
                }
            }
        }

        fun setItemClickListener(listener: (MessageWrapper?) -> Unit) {
            itemClickListener = listener
        }

        fun bindContent(item: MessageWrapper) {
            // Any scheduler run for this body is stopped first, whichever branch follows.
            cancelTranslation(item)
            val content = item.message.hiltContent
            val text = item.message.content
            if (content.isNullOrBlank()) {
                contentView.text = text
            } else {
                viewModel.scheduler.start(
                    key = item.body,
                    textView = contentView,
                    baseText = item.message.hiltContent ?: "",
                )
            }
        }

        fun unbind() {
            item?.let { item ->
                viewModel.scheduler.stop(item.body)
                cancelPlayback()
            }
            item = null
            contentView.text = ""
            shownAtMillis = 0L
        }

        fun cancelTranslation(item: MessageWrapper) {
            viewModel.scheduler.stop(item.body)
        }

        fun cancelPlayback() {
            item?.let { bound ->
                viewModel.chatTimer.stop(bound.body)
            }
        }

        fun startLoading(
            item: MessageWrapper,
            status: Int,
        ) {
            contentView.text = ""
            // status is the sortKey read at bind time; onFinished marks the message as typed (2)
            // and then checks that value.
            viewModel.chatTimer.start(
                id = item.body,
                textView = contentView,
                text = item.displayText,
                onCharTyped = { _ -> },
                onFinished = {
                    item.message.animatorStatus = 2
                    handleStatus(status)
                },
            )
        }
    }
}
