/*
 * Binds conversation data into a row's custom layout. When the layout's callback fires, it reports
 * a "click_to_play" page click under "question" with the conversation's id.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.TodayConversationData
import app.track.PageTracker
import com.privimex.beloved.databinding.ItemTodayConversationLayoutBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class TodayConversationCardBinder : BaseBinder<TodayConversationData, TodayConversationCardBinder.ViewHolder>() {
    override fun bind(holder: TodayConversationCardBinder.ViewHolder, item: TodayConversationData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TodayConversationCardBinder.ViewHolder {
        val binding = ItemTodayConversationLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemTodayConversationLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(conversationData: TodayConversationData) {
            binding.layout.bindData(conversationData)
            // The callback is replaced on every bind and captures this bind's data. A recycled
            // holder therefore reports the current conversation, not one bound to it earlier.
            binding.layout.callBack = {
                reportClickToPlay(conversationData)
            }
        }
        
        fun reportClickToPlay(todayData: TodayConversationData) {
            with(PageTracker) { reportPageClick("question", todayData.conversation.id, "click_to_play") }
        }
    }

}
