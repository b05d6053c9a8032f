/*
 * Binds a daily content message row whose card opens the content by type when tapped, and whose
 * option card stores the chosen like state back into the message. The parsed ContentBean lives in
 * the holder and is shared by the click handler, set up once in init, and the option callback.
 * When the bound item is flagged as seen, its sortKey decides whether the view model's player
 * advances. onBindViewHolder clears that flag right after binding, so this happens once per flag.
 */
package com.privimex.beloved.feature.dialogue.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.toJson
import app.feedback.LikeStatus
import app.navigation.NavigationHelper
import app.scene.MessageWrapper
import app.util.GsonHolder
import app.util.TimeFormats
import app.util.ViewUtils
import com.privimex.beloved.bean.content.ContentBean
import com.privimex.beloved.databinding.ItemDialogueDailyContentMessageBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.extension.onClickThrottled
import com.privimex.beloved.feature.dialogue.viewmodel.DialogueViewModel
import com.drakeet.multitype.ItemViewBinder

class DialogueDailyContentMessageViewBinder(
    private val viewModel: DialogueViewModel,
) : ItemViewBinder<MessageWrapper, DialogueDailyContentMessageViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding = ItemDialogueDailyContentMessageBinding.inflate(inflater, parent, false)
        return ViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: MessageWrapper,
    ) {
        holder.bind(item)
        item.isSeen = false
        // Non-sticky items pass 0, which makes bindDate hide the time label.
        holder.bindDate(if (item.isSticky) item.timestamp else 0L)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.unbind()
    }

    class ViewHolder(
        private val viewModel: DialogueViewModel,
        private val binding: ItemDialogueDailyContentMessageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val dateView = binding.timeText

        var contentBean: ContentBean? = null

        init {
            binding.roundedContainer.clipToOutline = true
            binding.roundedContainer.onClickThrottled {
                // Does nothing until a bean has been parsed, or when no fragment activity is found
                // from the view.
                contentBean?.let { content ->
                    binding.roundedContainer
                        .getFragmentActivity()
                        ?.let {
                            NavigationHelper.openByContentType(
                                it,
                                content.contentType,
                                content.id,
                            )
                        }
                }
            }
        }

        fun notifyStatusChanged(status: Int) {
            when (status) {
                // Values 1 to 4 all advance the player; any other value is ignored.
                1, 2, 3, 4 -> {
                    viewModel.playerNextMessage()
                }
            }
        }

        fun unbind() {
            binding.contentCard.unbind()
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
            // Alpha instead of visibility keeps the avatar's space in the layout whether or not it
            // is seen.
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
                val ext = item.message.messageExt
                // When messageExt is null or empty, contentBean keeps whatever the previous bind
                // left, and the click handler still uses it.
                if (!ext.isNullOrEmpty()) {
                    // Malformed JSON yields a null bean, which is still passed to both cards.
                    contentBean = runCatching { GsonHolder.gson.fromJson(ext, ContentBean::class.java) }.getOrNull()
                    binding.contentCard.setContentBean(contentBean)
                    binding.optionCard.bind(LikeStatus.fromDbValue(contentBean?.interactionState)) {
                        contentBean?.interactionState = it.dbValue
                        // Reserializing keeps the choice in the wrapper so a later bind shows it;
                        // with no bean, messageExt becomes null.
                        item.message.messageExt = contentBean?.toJson()
                        // bindingAdapterPosition is read at tap time, not at bind time.
                        viewModel.setContentOption(contentBean, it, bindingAdapterPosition)
                    }
                }

                if (item.isSeen) {
                    // sortKey, not status, is the value checked here.
                    notifyStatusChanged(item.sortKey)
                }
            }
            // Runs for every status, including 4, where the bubble is hidden.
            binding.contentCard.refresh()
        }
    }
}
