/*
 * Binds a content message row. Status 4 shows only the footer. Any other status shows the bubble
 * and fills the content and option cards from a ContentBean parsed out of the message's messageExt
 * JSON. The content card is unbound each time the holder is attached to the window.
 */
package com.privimex.beloved.feature.dialogue.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feedback.LikeStatus
import app.scene.MessageWrapper
import app.util.GsonHolder
import com.privimex.beloved.bean.content.ContentBean
import com.privimex.beloved.databinding.ItemDialogueContentMessageBinding
import com.privimex.beloved.feature.dialogue.viewmodel.DialogueViewModel
import com.drakeet.multitype.ItemViewBinder

class DialogueContentMessageViewBinder(
    private val viewModel: DialogueViewModel,
) : ItemViewBinder<MessageWrapper, DialogueContentMessageViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding = ItemDialogueContentMessageBinding.inflate(inflater, parent, false)
        return ViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: MessageWrapper,
    ) {
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.unbind()
    }

    class ViewHolder(
        private val viewModel: DialogueViewModel,
        private val binding: ItemDialogueContentMessageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        var contentBean: ContentBean? = null

        init {
            binding.messageContainer.clipToOutline = true
        }

        fun unbind() {
            binding.contentCard.unbind()
        }

        fun bind(item: MessageWrapper) {
            // Every value other than 4, including unknown ones, takes the bubble path.
            if (item.status == 4) {
                binding.footerContainer.visibility = View.VISIBLE
                binding.bubbleLayout.visibility = View.GONE
            } else {
                binding.footerContainer.visibility = View.GONE
                binding.bubbleLayout.visibility = View.VISIBLE
                val ext = item.message.messageExt
                // When messageExt is null or empty, the cards are left untouched and contentBean
                // keeps the value from the previous bind.
                if (!ext.isNullOrEmpty()) {
                    // Malformed JSON leaves the content empty
                    contentBean =
                        if (ext.isNotBlank()) {
                            val gson = GsonHolder.gson
                            runCatching { gson.fromJson(ext, ContentBean::class.java) }.getOrNull()
                        } else {
                            null
                        }
                    binding.contentCard.setContentBean(contentBean)
                    // Without a bean, fromDbValue receives null.
                    binding.optionCard.bind(LikeStatus.fromDbValue(contentBean?.interactionState)) {
                    }
                }
            }
        }
    }
}
