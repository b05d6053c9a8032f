/*
 * Shows DispatchContent items as rows that can be toggled, and lets the caller read back which
 * rows are checked. replaceData swaps in the whole list and redraws it. A row click flips that
 * item's isChecked, redraws the row, then tells itemClickListener. collectChecked scans the
 * current list for flagged items. The checked state is stored on the DispatchContent objects
 * themselves, so the caller's objects change too.
 */
package com.privimex.beloved.feature.today.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.databinding.LayoutTodayRecommentPreferenceBinding

class TodayRecommendPreferenceAdapter :
    RecyclerView.Adapter<TodayRecommendPreferenceAdapter.MultiViewHolder>() {

    private val contents = ArrayList<DispatchContent>()

    /**
     * Returns a new list in display order. It is empty when nothing is checked or no data has been
     * set.
     */
    fun collectChecked(): List<DispatchContent> {
        val result = ArrayList<DispatchContent>()
        for (content in contents) {
            if (content.isChecked) {
                result.add(content)
            }
        }
        return result
    }

    var itemClickListener: ((Int, DispatchContent) -> Unit)? = null
    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        val content = contents[position]
        holder.bind(content)
        // The flag is flipped before notifyItemChanged so the rebound row shows the new state. The
        // listener then receives the item with its value already toggled.
        holder.itemView.setOnClickListener {
            content.isChecked = !content.isChecked
            notifyItemChanged(position)
            itemClickListener?.invoke(position, content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder {
        val view = LayoutTodayRecommentPreferenceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultiViewHolder(view)
    }

    /**
     * Copies the item references into the adapter's own list. Later changes to the passed list are
     * not seen, but changes to the items are. notifyDataSetChanged redraws every row.
     */
    fun replaceData(data: List<DispatchContent>) {
        contents.clear()
        contents.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = contents.size

    class MultiViewHolder(val binding: LayoutTodayRecommentPreferenceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var content: DispatchContent? = null
        /**
         * A null content clears the stored field but leaves the binding showing its previous data.
         */
        fun bind(content: DispatchContent?) {
            this.content = content
            content?.let {
                binding.questionLayout.data = it
            }
        }
    }
}
