/*
 * Renders TodayEmptyCard entries as a Compose UnsubscribedCard hosted in a RecyclerView row. The
 * holder builds its composition once at creation, and that composition reads a state slot that
 * bind fills, so a recycled holder just shows the new card. The back-to-top and action buttons
 * each call an optional binder callback and then record the click under the same page name as the
 * subscribed-card binder.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import com.privimex.beloved.databinding.ItemTodayUnboundUnsubscribedCardBinding
import app.feed.section.TodayEmptyCard
import app.track.PageTracker
import compose.today.UnsubscribedCard

class TodayUnboundUnSubscribedCardBinder(
    private val onSubscribe: (() -> Unit)?,
    private val onBack: (() -> Unit)?,
) : BaseBinder<TodayEmptyCard, TodayUnboundUnSubscribedCardBinder.ViewHolder>() {

    class ViewHolder(
        private val onSubscribe: (() -> Unit)?,
        private val onBack: (() -> Unit)?,
        private val binding: ItemTodayUnboundUnsubscribedCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until bind runs, so UnsubscribedCard must handle a null card on its first
         * composition.
         */
        val item = mutableStateOf<TodayEmptyCard?>(null)

        init {
            // Called from init, so each holder composes only once however often it is rebound.
            binding.composeView.setContent {
                UnsubscribedCard(
                    card = item.value,
                    onBackToTopClick = {
                        onBack?.invoke()
                        reportClick("back")
                    },
                    onActionClick = {
                        onSubscribe?.invoke()
                        reportClick("subscribe")
                    },
                )
            }
        }

        fun bind(item: TodayEmptyCard) {
            this.item.value = item
        }
        private fun reportClick(text: String) {
            // The label passed in ("back" or "subscribe") is logged whether or not the callback
            // was supplied.
            with(PageTracker) { reportPageClick("limited_interception", 9999, text) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TodayEmptyCard) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Not attached to the parent here; RecyclerView adds the row itself.
        val binding = ItemTodayUnboundUnsubscribedCardBinding.inflate(inflater, parent, false)
        return ViewHolder(onSubscribe, onBack, binding)
    }
}
