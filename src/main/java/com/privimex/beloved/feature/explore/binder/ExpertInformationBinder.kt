/*
 * A MultiType binder that shows one ExpertInformation item as a row holding a nested RecyclerView
 * of experts. createViewHolder inflates the outer row. The outer ViewHolder attaches its lazily
 * created inner adapter in init, and bind passes the experts list to that adapter. The inner
 * adapter inflates one ExpertInformationViewHolder per ExpertItem. A click on an expert row opens
 * ExpertActivity and reports an analytics event.
 */
package com.privimex.beloved.feature.explore.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ItemExpertElementBinding
import com.privimex.beloved.databinding.ItemExpertInformationBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.expert.ExpertActivity
import com.privimex.beloved.feature.explore.bean.ExpertItem

import app.explore.model.ExpertInformation
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import app.extensions.loadImageWithPlaceholder
import app.track.EventTracker

/**
 * Shows an ExpertInformation as a nested list of experts, one row per ExpertItem.
 */
class ExpertInformationBinder : BaseBinder<ExpertInformation, ExpertInformationBinder.ViewHolder>() {

    /**
     * The holder keeps the last bound ExpertItem, so the one click listener set in init always
     * acts on the current expert after the holder is recycled.
     */
    class ExpertInformationViewHolder(
        val binding: ItemExpertElementBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: ExpertItem? = null

        /**
         * The listener is installed once per holder instead of on every bind. A click before the
         * first bind does nothing because item is still null.
         */
        init {
            itemView.setOnClickListener { view ->
                item?.let {
                    // When no activity can be found from the view, nothing is opened, but the
                    // click is still reported because reportExpertClick sits outside this let.
                    view.getFragmentActivity()?.let { activity ->
                        ExpertActivity.start(activity, it)
                    }
                    reportExpertClick()
                }
            }
        }

        fun bind(expertItem: ExpertItem) {
            // item is set before the views are filled, so a click that follows opens this expert.
            item = expertItem
            with(binding) {
                avatar.loadImageWithPlaceholder(expertItem.thumbnailAvatar)
                descriptionText.text = expertItem.name
                nameText.text = expertItem.position
            }
        }

        /**
         * Report expert click event
         */
        fun reportExpertClick() {
            // A failure inside the tracker is caught and dropped, so it cannot break the click
            // handler.
            runCatching {
                EventTracker.trackEventWithParam(
                    "exp_click_explore",
                    "click_detail",
                    "experts"
                )
            }
        }
    }

    /**
     * Uses ExpertInformationDiffCallback, so experts are compared by equality for both identity
     * and contents.
     */
    class ExpertInformationAdapter :
        SimpleDiffAdapter<ExpertItem, ExpertInformationViewHolder>(
            ExpertInformationDiffCallback()
        ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ExpertInformationViewHolder {
            val binding = ItemExpertElementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ExpertInformationViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ExpertInformationViewHolder, position: Int) {
            holder.bind(items!![position])
        }

    }

    /**
     * This is SimpleDiffCallback unchanged: an ExpertItem whose fields changed is not equal, so
     * DiffUtil treats it as a removal plus an insertion rather than an in-place change.
     */
    class ExpertInformationDiffCallback : SimpleDiffCallback<ExpertItem>()

    class ViewHolder(
        private val binding: ItemExpertInformationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * It is created on first access, which happens in init, so each outer row owns one inner
         * adapter for its whole life.
         */
        val adapter: ExpertInformationAdapter by lazy {
            ExpertInformationAdapter()
        }

        init {
            with(binding.recyclerView) {
                // The wrapper catches the IndexOutOfBoundsException that layout can throw and
                // prints it. Item animations are also turned off for the nested list.
                layoutManager = LinearLayoutManagerWrapper(this.context)
                adapter = this@ViewHolder.adapter
                disableItemAnimations()
            }
        }

        fun bind(data: ExpertInformation) {
            // A null experts list skips setData and leaves whatever the adapter held from an
            // earlier bind.
            data.experts?.let { experts ->
                adapter.setData(experts)
            }
        }
    }

    override fun bind(holder: ViewHolder, item: ExpertInformation) {
        holder.bind(item)
    }

    /**
     * BaseBinder.onCreateViewHolder delegates here; without this override BaseBinder throws
     * UnsupportedOperationException.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemExpertInformationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
