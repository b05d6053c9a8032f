/*
 * Renders received chat messages, either as a text row that is animated with a typewriter effect
 * or a looping hint, or as a bubble for status 4. onBindViewHolder cancels the jobs left on a
 * reused holder, calls bindItem to choose a display path from status and animatorStatus, and then
 * stores the returned job pair on the holder so that onViewRecycled can cancel it. Typing progress
 * reaches AIChatViewModel through onTypingStarted or onTypingFinished, chosen by sourceId. A tap
 * on the bubble asks the view model to retry the message.
 */
package com.privimex.beloved.feature.ai.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemAiChatTextMessageReceiveBinding
import com.privimex.beloved.extension.runForever
import com.privimex.beloved.extension.typeWriteText
import com.privimex.beloved.feature.ai.viewmodel.AIChatViewModel
import com.privimex.beloved.ui.view.ChatDateDividerView
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import kotlinx.coroutines.Job
import message.MessageState
import app.util.TimeFormats
import app.util.ViewUtils

class AIChatTextMessageReceiveViewBinder(
    val lifecycleOwner: LifecycleOwner,
    val chatViewModel: AIChatViewModel
) : BaseBinder<MessageState, AIChatTextMessageReceiveViewBinder.ViewHolder>() {

    /**
     * Holds the job pair from the most recent bind of any holder; cancellation always uses each
     * holder's own copy.
     */
    private var pendingJobs: Pair<Job?, Job?>? = null

    private fun onMessageClick(data: MessageState?) {
        chatViewModel.retryMessage(data)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageState) {
        item.flag = false
        val isShowTime = item.isPinned
        val lastMessageAt = item.updatedAt
        // The previous item's jobs are cancelled first; otherwise they would keep writing into the
        // reused contentText alongside the new item's text.
        holder.pendingJobs?.first?.cancel()
        holder.pendingJobs?.second?.cancel()
        pendingJobs = holder.bindItem(lifecycleOwner, item)
        holder.pendingJobs = pendingJobs
        holder.apply {
            // Cleared only after bindItem has read it. An item bound with isMuted true starts the
            // typewriter once, and any later rebind of that item takes the finish-at-once or
            // plain-text path instead.
            item.isMuted = false
            setSpaceVisible(item.isArchived)
            // Passing 0 hides the date divider, so an unpinned item never shows one.
            bindTimestamp(if (isShowTime) lastMessageAt else 0)
            setClickListener {
                onMessageClick(it)
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =  ItemAiChatTextMessageReceiveBinding.inflate(inflater, parent, false)
        return ViewHolder(lifecycleOwner, chatViewModel, binding)
    }

    /**
     * Jobs are cancelled here as well, so typing or looping does not outlive the row once it is
     * recycled.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.pendingJobs?.first?.cancel()
        holder.pendingJobs?.second?.cancel()
    }


    class ViewHolder(
        val lifecycleOwner: LifecycleOwner,
        val chatViewModel: AIChatViewModel,
        val binding: ItemAiChatTextMessageReceiveBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val contentText: AppCompatTextView = binding.headerText
        val dateDivider: ChatDateDividerView = binding.dateDivider
        private var clickListener: ((MessageState?) -> Unit)? = null

        var item:MessageState? = null
        var pendingJobs: Pair<Job?, Job?>? = null
        init {
            binding.bubble.setOnClickListener {
                // Reports whichever item was bound most recently, so taps on a reused holder refer
                // to its current message.
                clickListener?.invoke(item)
            }
            contentText.setOnClickListener {
                // 这里可以添加一些特定的点击事件处理逻辑，
            }
        }

        fun setClickListener(listener: (MessageState?) -> Unit) {
            clickListener = listener
        }

        fun bindTimestamp(timestamp: Long) {
            if (timestamp > 0) {
                ViewUtils.setAllVisibility(View.VISIBLE, dateDivider)
                dateDivider.setDate(TimeFormats.formatTimeOrDate(timestamp))
            } else {
                ViewUtils.setAllVisibility(View.GONE, dateDivider)
            }
        }

        fun setSpaceVisible(archived: Boolean) {
            binding.spacer.visibility = if (archived) View.VISIBLE else View.GONE
        }

        /**
         * Returns the pair (typewriter job, looping job). A path that does not start a job leaves
         * that slot null; for example, status 4 returns (null, null).
         */
        fun bindItem(lifecycleOwner: LifecycleOwner, item: MessageState): Pair<Job?, Job?> {
            this.item = item
            var typeJob: Job? = null
            var foreverJob: Job? = null

            // Any status other than 4 hides the bubble and shows the footer text area; status 4
            // does the reverse and starts no animation.
            if (item.status != 4) {
                binding.bubble.visibility = View.GONE
                binding.footerLayout.visibility = View.VISIBLE
                val position = item.sourceId
                when (item.message.animatorStatus) {
                    // Typing was interrupted: show the full text at once and finish.
                    1 -> {
                        // A sourceId other than 1 or 2 leaves both the text and animatorStatus
                        // untouched.
                        when (position) {
                            1 -> {
                                contentText.text = item.displayText
                                item.message.animatorStatus = 2
                                chatViewModel.onTypingStarted()
                            }
                            2 -> {
                                contentText.text = item.displayText
                                item.message.animatorStatus = 2
                                chatViewModel.onTypingFinished()
                            }
                        }
                    }
                    else -> {
                        // animatorStatus becomes 1 before typing starts, so a rebind in mid-typing
                        // takes the branch above and shows the full text at once. The completion
                        // callback sets it to 2 and notifies the view model according to sourceId.
                        if (item.isMuted) {
                            item.message.animatorStatus = 1
                            typeJob = contentText.typeWriteText(lifecycleOwner, item.displayText, 20) {
                                when (position) {
                                    1 -> {
                                        item.message.animatorStatus = 2
                                        chatViewModel.onTypingStarted()
                                    }
                                    2 -> {
                                        item.message.animatorStatus = 2
                                        chatViewModel.onTypingFinished()
                                    }
                                }
                            }
                        } else {
                            // For blank content, a non-blank hiltContent is animated in a loop
                            // through runForever; when both are blank, the view shows the blank
                            // hint text and no job is started.
                            item.message.content.let {
                                if (it.isBlank()) {
                                    (item.message.hiltContent ?: "").let {
                                        if (!it.isBlank()) {
                                            foreverJob = contentText.runForever(lifecycleOwner, it)
                                        } else {
                                            contentText.text = it
                                        }
                                    }
                                } else {
                                    contentText.text = it
                                }
                            }
                        }
                    }
                }
            } else {
                binding.bubble.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.GONE
            }
            return typeJob to foreverJob
        }
    }
}
