/*
 * Binds InteractiveCard items into RecyclerView rows that wrap an InteractiveCardView. A full bind
 * passes the card, the holder's binding position and the adapter's item count to the view. A
 * partial update whose first payload is a Bundle containing the key "r_a_t_s" skips the full bind
 * and only calls reset, which refreshes the card's answered time. Recycling a row also calls
 * reset.
 */
package com.privimex.beloved.feature.today.binder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.databinding.ItemInteractiveCardBinding
import com.privimex.beloved.extension.getBindingItemCount
import com.privimex.beloved.extension.getBindingPosition
import com.privimex.beloved.ui.view.InteractiveCardView
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class InteractiveCardBinder : BaseBinder<InteractiveCard, InteractiveCardBinder.ViewHolder>() {

    override fun bind(holder: InteractiveCardBinder.ViewHolder, item: InteractiveCard) {
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: InteractiveCardBinder.ViewHolder,
        item: InteractiveCard,
        payloads: List<Any>
    ) {
        // Only the first payload is checked. A missing or non-Bundle payload gives null and falls
        // through to the normal bind path.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle != null) {
            if (bundle.containsKey("r_a_t_s")) {
                holder.reset()
                return
            }
        }
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.reset()
    }


    class ViewHolder(binding: ItemInteractiveCardBinding) : RecyclerView.ViewHolder(binding.root) {

        val cardView: InteractiveCardView = binding.itemInteractiveCardView
        /**
         * Holds the last bound card. It is set on each bind and is not cleared by reset or
         * recycling.
         */
        var interactiveCard: InteractiveCard? = null

        fun bind(interactiveCard: InteractiveCard) {
            this.interactiveCard = interactiveCard
            // Position and count are read fresh on every bind and are not stored. Later list
            // changes reach the view only on the next bind.
            val bindingPosition = this.getBindingPosition()
            val bindingItemCount = this.getBindingItemCount()
            cardView.bind(bindingPosition, bindingItemCount, interactiveCard)
        }


        fun reset() {
            cardView.updateAnsweredTime()
        }
    }


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): InteractiveCardBinder.ViewHolder {
        val binding = ItemInteractiveCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
