/*
 * Shows a row holding a horizontal carousel of InteractiveCard items for each Premium04Card. The
 * binder hands each card to a ViewHolder, which pushes the card's list into a CardAdapter. That
 * adapter draws every entry with Premium05CardView through a CardViewHolder. The carousel's
 * adapter, layout, padding, spacing decoration, centre snapping and rich title are all set up
 * once, when the holder is built. Later binds only reset state, store the card and pass the new
 * list to the same adapter. Attach and recycle events from the binder are forwarded to hooks on
 * the holder, after the base handling runs.
 */
package com.privimex.beloved.feature.premium.binder

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.core.ui.snap.GravitySnapHelper
import com.privimex.beloved.databinding.ItemPremium05CardBinding
import com.privimex.beloved.databinding.ItemVpPremium05CardBinding
import com.privimex.beloved.feature.premium.bean.Premium04Card
import com.privimex.beloved.feature.premium.decoration.Premium04ProductPriceItemDecoration
import com.privimex.beloved.ui.view.Premium05CardView
import app.extensions.getColor
import app.extensions.dpToPx
import span.LabelSpan

/**
 * Holders get the Context given to the binder's constructor, not the parent view's context, so
 * that Context must stay valid as long as the list shows rows.
 */
class Premium05CardBinder(
    private val ctx: Context
) : BaseBinder<Premium04Card, Premium05CardBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: Premium04Card) {
        holder.bindCard(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemPremium05CardBinding.inflate(inflater, parent, false)
        return ViewHolder(ctx, binding)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

//  Inner Adapter class
    class CardAdapter :
        SimpleDiffAdapter<InteractiveCard, CardViewHolder>(Premium04CardDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val binding = ItemVpPremium05CardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            // Throws if the adapter's items are still null, so data must be set before any bind.
            val item = items!![position]
            holder.bind(item)
        }
    }
    
    class Premium04CardDiffCallback : SimpleDiffCallback<InteractiveCard>() {

        /**
         * Two cards count as the same item when both interactiveType and contentType match. Two
         * entries sharing both types are therefore matched to each other even if their other
         * fields differ.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldInfo = oldList!![oldItemPosition]
            val newInfo = newList!![newItemPosition]
            
            return oldInfo.interactiveType == newInfo.interactiveType &&
                   oldInfo.contentType == newInfo.contentType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are always reported as changed, so every kept item is rebound.
            return false
        }

        /**
         * Returns a Bundle flagged under PAYLOAD_REAL_AND_TOTAL_SCORE only when the old and new
         * cards are equal under equals(). Otherwise it returns an empty Bundle, never null.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldInfo = oldList!![oldItemPosition]
            val newInfo = newList!![newItemPosition]

            if (oldInfo == newInfo) {
                return Bundle().apply { putBoolean(PAYLOAD_REAL_AND_TOTAL_SCORE, true) }
            }
            return Bundle()
        }

        companion object {
            private const val PAYLOAD_REAL_AND_TOTAL_SCORE = "r_a_t_s"
        }
    }
    
    class CardViewHolder(binding: ItemVpPremium05CardBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        private val cardView: Premium05CardView = binding.premiumCardView
        
        private var card: InteractiveCard? = null

        fun bind(interactiveCard: InteractiveCard){
            this.card = interactiveCard

            cardView.setCard(interactiveCard)
        }
    }

//  ------ ViewHolder
    class ViewHolder(private val ctx: Context, binding: ItemPremium05CardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested horizontal list of InteractiveCard views inside this row.
         */
        private val recyclerView
            = binding.list

        /**
         * Built on first access; the getAdapter() call in init forces that during construction, so
         * each holder owns exactly one CardAdapter.
         */
        private val adapter: Lazy<CardAdapter>
            = lazy { createAdapter() }

//      item: The Premium04Card currently bound to this holder.
        private var item: com.privimex.beloved.feature.premium.bean.Premium04Card? = null

        private var pendingPosition: Int = 1
        private val snapHelper
                = GravitySnapHelper(
            Gravity.CENTER
        )

        init {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // With 24dp side padding and clipToPadding off, the first and last cards can scroll
            // away from the edges. Neighbouring cards are still drawn inside the padded strips.
            recyclerView.setPadding(
                24.dpToPx(),
                0,
                24.dpToPx(),
                0
            )
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = LinearLayoutManagerWrapper(
                ctx,
                RecyclerView.HORIZONTAL,
                false
            )
            // Adds a 16dp gap to the right of every card except the last.
            recyclerView.addItemDecoration(Premium04ProductPriceItemDecoration())
            recyclerView.adapter = getAdapter()

            snapHelper.attachToRecyclerView(this.recyclerView)

            // The text starts with one space, then a newline and the guidance line. The span runs
            // from 0 to 1, so the "Professional" label sits on that placeholder space alone, and
            // the guidance text starts on the next line.
            val titleText
                = SpannableStringBuilder().apply {
                append(" " + "\n" + "improvement guidance")
                setSpan(LabelSpan(
                    getColor(2131099905),
                    "Professional",
                    6.dpToPx()
                ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.title.setText(titleText)
        }

        /**
         * Order matters: resetState runs before the new card is stored and before its list reaches
         * the adapter.
         */
        fun bindCard(data: Premium04Card){
            resetState()

            this.item = data

            // The same adapter instance is reused across binds. The lambda passed with the list
            // reaches the private releaseResources through the companion's releaseFromHolder.
            adapter.value.setData(
                data.data,
                { Premium05CardBinder.ViewHolder.releaseFromHolder(this@ViewHolder) }
            )
        }

        companion object {
            private fun createAdapter()
                =
                CardAdapter()

            /**
             * Gives code outside the holder instance a way to reach the private releaseResources.
             */
            fun releaseFromHolder(holder: Premium05CardBinder.ViewHolder) {
                holder.releaseResources()
            }
        }

//      ------ Resource lifecycle

//      Called when the binder recycles this holder; nothing to clean up.
        fun onRecycled() {
        }

//      Runs after the adapter has applied new data; currently a no-op.
        private fun releaseResources() {
        }

//      Called when the holder is attached to the window; currently a no-op.
        fun onAttached() {
        }

//      Runs before new data is bound; currently a no-op.
        private fun resetState() {
        }

        fun getAdapter(): CardAdapter
                = adapter.value
    }
}
