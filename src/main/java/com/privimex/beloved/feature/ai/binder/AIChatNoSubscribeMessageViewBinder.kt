/*
 * Renders a static subscription prompt row in the AI chat list. A tap on its container logs a
 * tracking event and then opens the premium screen with the "ai_chat" source.
 */
package com.privimex.beloved.feature.ai.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemAiChatNoSubscribeBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import message.MessageState
import app.navigation.NavigationHelper
import app.track.EventTracker

class AIChatNoSubscribeMessageViewBinder : BaseBinder<MessageState, AIChatNoSubscribeMessageViewBinder.ViewHolder>() {

    /**
     * Nothing is bound per item, because every row shows the same fixed layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MessageState) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            ItemAiChatNoSubscribeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    class ViewHolder(
        val binding: ItemAiChatNoSubscribeBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.container.setOnClickListener {
                // Tracking runs inside runCatching so a logging failure cannot block the
                // navigation that follows.
                runCatching {
                    EventTracker.trackSimpleEvent("ai_click_subscribe")
                }
                openSubscribe()
            }
        }

        fun openSubscribe() {
            // If no FragmentActivity can be found from the root view, the tap only logs the event.
            binding.root.getFragmentActivity()?.let {
                NavigationHelper.navigateToPremium(it, "ai_chat")
            }
        }
    }
}
