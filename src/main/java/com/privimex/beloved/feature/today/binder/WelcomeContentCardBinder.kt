/*
 * Binds TodayWelcomeItem entries to a WelcomeCardView in a RecyclerView row. At each bind the
 * holder reads its current position and the item count from the adapter and hands both, together
 * with the item, to the card view, which can therefore draw its place in the list. Unlike the
 * Compose binders, it pushes data straight into a classic view instead of through state.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import com.privimex.beloved.databinding.ItemWelcomeContentCardBinding
import com.privimex.beloved.extension.getBindingItemCount
import com.privimex.beloved.extension.getBindingPosition
import com.privimex.beloved.feature.today.bean.TodayWelcomeItem
import com.privimex.beloved.ui.view.WelcomeCardView

class WelcomeContentCardBinder : BaseBinder<TodayWelcomeItem, WelcomeContentCardBinder.ViewHolder>() {

    class ViewHolder(
        binding: ItemWelcomeContentCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposed so code holding the ViewHolder can reach the card view directly.
         */
        val cardView: WelcomeCardView = binding.welcomeCardView
        private var item: TodayWelcomeItem? = null

        fun bind(interactiveCard: TodayWelcomeItem) {
            // Read on every bind, so a recycled holder gets the position for its new item, not the
            // old one.
            val index = getBindingPosition()
            val count = getBindingItemCount()
            item = interactiveCard
            // The card view receives index, count and item together in a single call.
            cardView.bind(index, count, interactiveCard)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TodayWelcomeItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated without attaching; RecyclerView adds the row to the parent.
        val binding = ItemWelcomeContentCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
