/*
 * Renders the grab-your-partner card of the Today list as a Compose view inside a RecyclerView
 * item. The binder inflates the item layout and hands its optional click callback to each
 * ViewHolder. The holder sets its Compose content once, in init. That content reads the current
 * item from a Compose state, so bind only swaps the state value and the card recomposes with the
 * new data. A click first invokes the callback with the current item and then reports a page
 * click.
 */
package com.privimex.beloved.feature.today.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import compose.today.TodayGrabYourPartnerCardView
import com.privimex.beloved.databinding.ItemTodayGrabYourPartnerCardBinding
import app.feed.section.TodayBindCodeData
import app.track.PageTracker

/**
 * Todayのgrab your partnerセクション
 */
internal class TodayGrabYourPartnerCardBinder(
    private val onItemClick: ((TodayBindCodeData?) -> Unit)?,
) : BaseBinder<TodayBindCodeData, TodayGrabYourPartnerCardBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TodayBindCodeData,
    ) {
        holder.bind(item)
    }
    
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding =
            ItemTodayGrabYourPartnerCardBinding.inflate(
                inflater,
                parent,
                false,
            )
        return ViewHolder(onItemClick, binding)
    }
    
    class ViewHolder(
        private val onItemClick: ((TodayBindCodeData?) -> Unit)?,
        private val binding: ItemTodayGrabYourPartnerCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read inside the composable, so each write recomposes the card; it holds null until the
         * first bind, and the view receives that null as is.
         */
        private val state = mutableStateOf<TodayBindCodeData?>(null)
        val item: TodayBindCodeData?
            get() = state.value
        
        init {
            // Runs once per holder, so a recycled holder keeps this composition and only its state
            // changes on later binds.
            binding.composeView.setContent {
                TodayGrabYourPartnerCardView(
                    bindCode = item,
                    onClick = {
                        onItemClick?.invoke(item)
                        trackClick(
                            clickContent = "grab_your_partner",
                        )
                    },
                )
            }
        }
        
        fun bind(todayGrabYourPartner: TodayBindCodeData) {
            setItem(todayGrabYourPartner)
        }
        
        fun setItem(item: TodayBindCodeData?) {
            state.value = item
        }
        
        /**
         * Reports under content type "login_reminder" with the fixed id 9999, whatever item is
         * shown.
         */
        fun trackClick(clickContent: String) {
            with(PageTracker) { reportPageClick(
                "login_reminder",
                9999,
                clickContent = clickContent,
            ) }
        }
    }
}
