/*
 * Renders a TagListResponse as one row that holds a nested RecyclerView of its tags. The outer
 * ViewHolder builds the nested list once and, on each bind, pushes the response's tags into an
 * ExpertAreaAdapter. That adapter inflates one ExpertAreaViewHolder per Tag, fills in its icon,
 * name and description, and hides the divider under the last row. Tapping a tag row opens
 * ExploreListActivity for that tag with source "explore" and sends an "exp_click_explore" tracking
 * event.
 */
package com.privimex.beloved.feature.explore.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView

import com.privimex.beloved.bean.response.Tag
import com.privimex.beloved.bean.response.TagListResponse
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ItemExpertAreaBinding
import com.privimex.beloved.databinding.ItemExploreContentBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.explore.ExploreListActivity

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import app.extensions.loadImageWithPlaceholder
import app.track.EventTracker

class ExpertAreaBinder(private val context: Context) :
    BaseBinder<TagListResponse, ExpertAreaBinder.ViewHolder>() {

    class ExpertAreaViewHolder(
        private val binding: ItemExploreContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind. The click listener checks isInitialized, so a tap before the first bind
         * does nothing.
         */
        lateinit var tag: Tag
        
        init {
            itemView.setOnClickListener {
                if (::tag.isInitialized) {
                    // If no FragmentActivity is found, the screen is not opened, but the click is
                    // still reported below.
                    val activity = itemView.getFragmentActivity()
                    activity?.let { act ->
                        ExploreListActivity.start(act, tag, "explore")
                    }
                    // A null tag name is reported as an empty string.
                    reportExploreClick(tag.name ?: "")
                }
            }
        }

        fun setLineVisible(visible: Boolean) {
            binding.divider.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Report explore click event
         */
        private fun reportExploreClick(personaName: String) {
            // runCatching drops any exception from tracking, so a failing report cannot crash the
            // click.
            runCatching {
                val params = arrayMapOf(
                    "click_detail" to "tags",
                    "tag_name" to personaName
                )
                EventTracker.trackEventWithParams("exp_click_explore", params)
            }
        }

        fun bind(tag: Tag) {
            this.tag = tag
            with(binding) {
                iconImage.loadImageWithPlaceholder(tag.icon)
                subtitleText.text = tag.name
                titleText.text = tag.desc
            }
        }
    }

    class ExpertAreaAdapter : SimpleDiffAdapter<Tag, ExpertAreaViewHolder>(
        ExpertAreaDiffCallback()
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpertAreaViewHolder {
            val binding = ItemExploreContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ExpertAreaViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ExpertAreaViewHolder, position: Int) {
            // If the list is null, nothing is bound.
            items?.let {
                val count = itemCount
                holder.bind(it[position])
                // Hides the divider only on the last row. With 3 items, position 2 equals count -
                // 1, so rows 0 and 1 keep the line.
                holder.setLineVisible(position != count - 1)
            }
        }
    }

    class ExpertAreaDiffCallback : SimpleDiffCallback<Tag>()

    class ViewHolder(
        private val context: Context,
        private val binding: ItemExpertAreaBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        var data: TagListResponse? = null

        /**
         * Created on first access, which happens in init when it is set on the nested list.
         */
        val adapter: ExpertAreaAdapter by lazy {
            ExpertAreaAdapter()
        }

        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManagerWrapper(this.context)
                // Qualified because, inside with(recyclerView), a bare adapter refers to the
                // RecyclerView's own property.
                adapter = this@ViewHolder.adapter
                disableItemAnimations()
            }
        }

        fun bind(data: TagListResponse) {
            this.data = data

            // When tags is null, setData is skipped, so a reused holder keeps showing the previous
            // response's tags.
            data.tags?.let { quotes ->
                adapter.setData(quotes)
            }
        }
    }

    override fun bind(holder: ViewHolder, item: TagListResponse) {
        holder.bind(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemExpertAreaBinding.inflate(inflater, parent, false)
        return ViewHolder(context, binding)
    }
}
