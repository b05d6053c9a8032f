/*
 * Renders a message row that holds a nested three-column grid of chat templates taken from the
 * message's dispatchContents. Each ViewHolder owns its own AITemplateAdapter and sets it up in
 * init, so the grid, its spacing and the click handler are configured once per holder and bind
 * only swaps the data. Tapping a template passes it to AIChatViewModel.selectTemplate and then
 * logs a tracking event carrying the template title.
 */
package com.privimex.beloved.feature.ai.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemAiChatChooseChatStyleBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.ai.adapter.AITemplateAdapter
import com.privimex.beloved.feature.ai.viewmodel.AIChatViewModel
import com.privimex.beloved.feature.premium.decoration.GridSpaceItemDecoration
import app.extensions.dpToPx
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import message.MessageState
import app.track.EventTracker

class AIChatChooseChatStyleViewBinder(
    val ctx: Context,
    val chatViewModel: AIChatViewModel
) : BaseBinder<MessageState, AIChatChooseChatStyleViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: MessageState) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            ItemAiChatChooseChatStyleBinding.inflate(inflater, parent, false)
        return ViewHolder(ctx, chatViewModel, binding)
    }

    class ViewHolder(
        val ctx: Context,
        val chatViewModel: AIChatViewModel,
        val binding: ItemAiChatChooseChatStyleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        var item: MessageState? = null

        /**
         * Created lazily on first access, which happens in init when the click listener is
         * attached.
         */
        val adapter by lazy { createAdapter() }

        init {
            // Assigned after the adapter is built, which works because AITemplateAdapter reads
            // this property at tap time. Tracking is wrapped in runCatching so a logging failure
            // cannot disturb the selection, which has already been made.
            adapter.itemClickListener = { position, data ->
                chatViewModel.selectTemplate(data)
                runCatching {
                    EventTracker.trackEventWithParam("ai_click_role", "role_name", data?.title ?: "")
                }
            }
            binding.styleList.apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = GridLayoutManager(ctx, 3)
                addItemDecoration(GridSpaceItemDecoration(16.dpToPx(), false).apply {
                    setOffsets(0,0)
                })
                // The this@ViewHolder label is needed because inside apply, a bare adapter would
                // refer to the RecyclerView's own property.
                this.adapter = this@ViewHolder.adapter
                disableItemAnimations()
            }
        }

        private fun createAdapter(): AITemplateAdapter {
            return AITemplateAdapter()
        }

        fun bind(item: MessageState) {
            this.item = item
            // A null dispatchContents leaves the grid showing whatever data this holder last
            // received.
            item.dispatchContents?.let { adapter.setData(it) }
        }
    }
}
