/*
 * Renders the premium card of the Today list as Compose content inside a RecyclerView item. The
 * item is held in a Compose state that bind overwrites. The content reads that state, so each bind
 * recomposes the card without calling setContent again. A click passes the current item to the
 * optional callback from the binder and then reports "try_premium".
 */
package com.privimex.beloved.feature.today.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import compose.today.TodayPremiumCardView
import com.privimex.beloved.databinding.ItemTodayPremiumCardBinding
import app.feed.section.TodayEmptyItem
import app.track.PageTracker

/**
 * Todayのpremiumセクション
 */
internal class TodayPremiumCardBinder(
    private val onItemClick: ((TodayEmptyItem?) -> Unit)?,
) : BaseBinder<TodayEmptyItem, TodayPremiumCardBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TodayEmptyItem,
    ) {
        holder.bind(item)
    }
    
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding =
            ItemTodayPremiumCardBinding.inflate(
                inflater,
                parent,
                false,
            )
        return ViewHolder(onItemClick, binding)
    }
    
    class ViewHolder(
        private val onItemClick: ((TodayEmptyItem?) -> Unit)?,
        private val binding: ItemTodayPremiumCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts null; unlike the invite card, TodayPremiumCardView is still called and receives
         * that null before the first bind.
         */
        private val state = mutableStateOf<TodayEmptyItem?>(null)
        val item: TodayEmptyItem?
            get() = state.value
        
        init {
            binding.composeView.setContent {
                // The callback is optional, but the click is tracked even when it is null; the
                // item is read at click time, not at composition.
                TodayPremiumCardView(item = item, onAction = {
                    onItemClick?.invoke(item)
                    trackClick("try_premium")
                })
            }
        }
        
        fun bind(item: TodayEmptyItem) {
            setItem(item)
        }
        
        fun setItem(item: TodayEmptyItem?) {
            state.value = item
        }

        fun trackClick(clickContent: String) {
            // Reports under content type "subscribe" with the fixed id 9999.
            with(PageTracker) { reportPageClick(
                "subscribe",
                9999,
                clickContent = clickContent,
            ) }
        }
    }
}
