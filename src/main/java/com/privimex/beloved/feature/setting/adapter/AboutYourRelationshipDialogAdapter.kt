/*
 * Lists the answer options for one question with a single checked row. selectedPosition records
 * which row is checked and is set either by setSelectedPosition before data arrives or by a tap. A
 * tap stores the new position, reports it through onItemClick, then redraws every row so the old
 * and the new check update together.
 */
package com.privimex.beloved.feature.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemAboutYourRelationshipDialogBinding
import feature.relationship.AboutYourRelationShipItem

class AboutYourRelationshipDialogAdapter() :
    SimpleDiffAdapter<AboutYourRelationShipItem, AboutYourRelationshipDialogAdapter.AboutYourRelationShipViewHolder>(
        AboutYourRelationShipDialogDiffCallback()
    ) {

    class AboutYourRelationShipViewHolder(
        private val binding: ItemAboutYourRelationshipDialogBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setSelected(isSelected: Boolean) {
            binding.elementLayout.setChecked(isSelected)
        }

        fun bindData(item: AboutYourRelationShipItem) {
            binding.elementLayout.setData(item)
        }

    }

    /**
     * -1 means no row is checked; any value outside the list likewise checks nothing.
     */
    private var selectedPosition: Int = -1
    var onItemClick: ((Int, AboutYourRelationShipItem) -> Unit)? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AboutYourRelationShipViewHolder {
        val binding = ItemAboutYourRelationshipDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AboutYourRelationShipViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AboutYourRelationShipViewHolder,
        position: Int
    ) {
        runCatching {

            val list = items
            if (list != null && position < list.size) {
                val item = list[position]
                holder.bindData(item)
                // This runs on every bind, so a recycled holder drops a check left over from
                // another row.
                holder.setSelected(selectedPosition == position)
                holder.itemView.setOnClickListener { view ->
                    dispatchItemClick(position, item, list)

                }
            }

        }
    }

    private fun dispatchItemClick(
        position: Int,
        item: AboutYourRelationShipItem,
        list: List<AboutYourRelationShipItem>
    ) {
        // Only the new position is kept, so redrawing the full range below is how the previously
        // checked row gets cleared.
        selectedPosition = position
        onItemClick?.invoke(position, item)
        notifyItemRangeChanged(0, list.size)
    }

    /**
     * This does not notify the adapter, so it takes effect at the next bind; call it before
     * setData, as the dialog does.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
