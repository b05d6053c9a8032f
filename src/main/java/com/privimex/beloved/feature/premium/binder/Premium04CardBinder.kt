/*
 * Renders a Premium04Card as a horizontal carousel of InteractiveCard pages that snaps to the
 * centre. Each outer ViewHolder sets up its own RecyclerView once in init, with a CardAdapter,
 * layout manager, decoration and snap helper. After that, bind only stores the card and passes its
 * list to that adapter. The adapter diffs each new list through Premium04CardDiffCallback, and
 * each CardViewHolder hands its InteractiveCard to a Premium04CardView.
 */
package com.privimex.beloved.feature.premium.binder

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.core.ui.snap.GravitySnapHelper
import com.privimex.beloved.databinding.ItemPremium04CardBinding
import com.privimex.beloved.databinding.ItemVpPremium04CardBinding
import com.privimex.beloved.feature.premium.bean.Premium04Card
import com.privimex.beloved.feature.premium.decoration.Premium04ProductPriceItemDecoration
import com.privimex.beloved.ui.view.Premium04CardView
import app.extensions.dpToPx
import com.drakeet.multitype.ItemViewBinder

class Premium04CardBinder(val context: Context) : ItemViewBinder<Premium04Card, Premium04CardBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Premium04Card) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(context, ItemPremium04CardBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(private val context: Context, binding: ItemPremium04CardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val recyclerView: RecyclerView

        /**
         * Lazy, but first read in init when the adapter is attached, so each holder creates its
         * own CardAdapter during construction.
         */
        private val adapter by lazy { createAdapter() }

        /**
         * Public and set on every bind, so it holds the last card bound to this holder, or null
         * before the first bind.
         */
        var data: Premium04Card? = null
        /**
         * Centre gravity makes a scroll settle with a card in the middle of the list. It is
         * attached exactly once, in init.
         */
        private val snapHelper = GravitySnapHelper(Gravity.CENTER)

        companion object {

            fun createAdapter(): CardAdapter {
                return CardAdapter()
            }
        }


        init {
            recyclerView = binding.itemPremium04CardVP
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // The 24dp side padding combined with clipToPadding = false lets the first and last
            // cards start inset while neighbouring cards still draw into the padded edges.
            recyclerView.setPadding(24.dpToPx(), 0, 24.dpToPx(), 0)
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(Premium04ProductPriceItemDecoration())
            recyclerView.adapter = adapter

            snapHelper.attachToRecyclerView(recyclerView)
        }

        fun bind(data: Premium04Card) {
            this.data = data
            // Only the card's list reaches the adapter. Rebinding a recycled holder diffs against
            // the list it showed before, rather than rebuilding the adapter.
            adapter.setData(data.data)
        }
    }

    class CardViewHolder(binding: ItemVpPremium04CardBinding) : RecyclerView.ViewHolder(binding.root) {

        val cardView: Premium04CardView = binding.premiumCardView

        /**
         * Set only in bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var card: InteractiveCard

        fun bind(interactiveCard: InteractiveCard) {
            card = interactiveCard
            cardView.setCard(card)
        }
    }

    class CardAdapter : SimpleDiffAdapter<InteractiveCard, CardViewHolder>(Premium04CardDiffCallback()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return CardViewHolder(ItemVpPremium04CardBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            // The !! assumes the adapter holds a list whenever a position is bound.
            holder.bind(items!![position])
        }
    }

    class Premium04CardDiffCallback : SimpleDiffCallback<InteractiveCard>() {
        /**
         * Identity is the pair (interactiveType, contentType). Two cards sharing both values count
         * as the same item, so the list is expected to hold each pair only once.
         */
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldItem = oldList!![oldPosition]
            val newItem = newList!![newPosition]
            return (oldItem.interactiveType == newItem.interactiveType)
                    && (oldItem.contentType == newItem.contentType)
        }

        /**
         * Always false, so every matched item is reported as changed and rebound, and
         * getChangePayload is asked for a payload each time.
         */
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return false
        }

        /**
         * Returns a Bundle with the "r_a_t_s" flag set to true only when old and new items are
         * equal by equals(); otherwise it returns an empty Bundle.
         */
        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            val oldItem = oldList!![oldPosition]
            val newItem = newList!![newPosition]

            if (oldItem == newItem) {
                return Bundle().apply {
                    putBoolean("r_a_t_s", true)
                }
            }
            return Bundle()
        }


    }
}
