/*
 * Shows a Compose card for a TodayUnSubscribed entry inside a RecyclerView row. Each ViewHolder
 * sets its Compose content once and then only swaps the item held in a Compose state, so rebinding
 * recomposes the existing card. Both buttons run an optional callback from the binder and then log
 * the click through PageTracker.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import com.privimex.beloved.databinding.ItemTodayUnsubscribedCardBinding
import app.feed.section.TodayUnSubscribed
import app.track.PageTracker
import compose.today.TodayUnsubscribedCard

class TodayUnSubscribedCardBinder(
    private val onSubscribe: (() -> Unit)?,
    private val onBack: (() -> Unit)?,
) : BaseBinder<TodayUnSubscribed, TodayUnSubscribedCardBinder.ViewHolder>() {

    class ViewHolder(
        private val onSubscribe: (() -> Unit)?,
        private val onBack: (() -> Unit)?,
        private val binding: ItemTodayUnsubscribedCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts as null, so the card composes once with no data before the first bind; each later
         * write triggers recomposition.
         */
        val item = mutableStateOf<TodayUnSubscribed?>(null)

        init {
            // Content is set only here, once per holder, so binds never rebuild the composition.
            binding.composeView.setContent {
                TodayUnsubscribedCard(
                    unsubscribed = item.value,
                    onClick = {
                        onBack?.invoke()
                        reportClick("back")
                    },
                    onItemClick = {
                        onSubscribe?.invoke()
                        reportClick("subscribe")
                    },
                )
            }
        }

        fun bind(item: TodayUnSubscribed) {
            this.item.value = item
        }
        private fun reportClick(text: String) {
            // Logged even when the matching callback is null, after that callback has run.
            with(PageTracker) { reportPageClick("limited_interception", 9999, text) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TodayUnSubscribed) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView.
        val binding = ItemTodayUnsubscribedCardBinding.inflate(inflater, parent, false)
        // Every holder gets the same two lambdas from the binder.
        return ViewHolder(onSubscribe, onBack, binding)
    }
}
