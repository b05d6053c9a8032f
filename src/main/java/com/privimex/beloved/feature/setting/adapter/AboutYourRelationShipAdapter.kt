/*
 * Binds relationship question entities to rows that show the question title and, when a valid
 * answer is selected, that answer's title beside it. Rows come from the base adapter's items list,
 * which is diffed with AboutYourRelationShipDiffCallback. A tap on a bound row goes through
 * dispatchItemClick to onItemClick with the row's position and entity.
 */
package com.privimex.beloved.feature.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemAboutYourRelationshipBinding
import feature.relationship.AboutYourRelationShipEntity

class AboutYourRelationShipAdapter() :
    SimpleDiffAdapter<AboutYourRelationShipEntity, AboutYourRelationShipAdapter.AboutYourRelationShipViewHolder>(
        AboutYourRelationShipDiffCallback()

    ) {

    /**
     * Set by the owner; while it is null, taps on rows do nothing.
     */
    var onItemClick: ((Int, AboutYourRelationShipEntity) -> Unit)? = null

    override fun onBindViewHolder(
        holder: AboutYourRelationShipViewHolder,
        position: Int
    ) {
        // runCatching swallows any exception thrown while binding, so a failing row keeps whatever
        // the recycled holder last showed instead of crashing the list.
        runCatching {

            val list = items
            // If items is null or shorter than position, the holder is not rebound and keeps its
            // previous content and click listener.
            if (list != null && position < list.size) {
                val item = list[position]
                holder.bind(item)
                // The listener captures position and item as they were at bind time, and the next
                // bind of this holder replaces it.
                holder.itemView.setOnClickListener { view ->
                    dispatchItemClick(position, item)
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AboutYourRelationShipViewHolder {
        val binding = ItemAboutYourRelationshipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AboutYourRelationShipViewHolder(binding)
    }

    class AboutYourRelationShipViewHolder(
        private val binding: ItemAboutYourRelationshipBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AboutYourRelationShipEntity?) {
            if (item != null) {
                binding.valueText.text = item.questionTitle ?: ""
                val selectedIndex = item.selectedAnswerIndex ?: -1
                val answers = item.questionAnswers
                // An answer is shown only for an index inside the list; for example, with 3
                // answers an index of 3, or a null index (read as -1), takes this branch.
                if (answers.isNullOrEmpty() || selectedIndex < 0 || selectedIndex >= answers.size) {
                    // A guideline at 1f leaves the question title the full width while the answer
                    // title is hidden and cleared.
                    binding.guideline.setGuidelinePercent(1f)
                    binding.titleText.visibility = View.GONE
                    binding.titleText.text = ""
                } else {
                    // Moves the guideline to 0.54 to leave room for the answer title; the bounds
                    // check above keeps answers[selectedIndex] in range.
                    binding.guideline.setGuidelinePercent(0.54f)
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = answers[selectedIndex].title ?: ""
                }
            }
        }

    }

    private fun dispatchItemClick(position: Int, item: AboutYourRelationShipEntity) {
        onItemClick?.invoke(position, item)
    }

}
