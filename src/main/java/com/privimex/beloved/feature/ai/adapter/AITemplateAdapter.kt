/*
 * Lists chat template choices in a RecyclerView, binding each DispatchContent to an
 * AITemplateViewHolder and reporting taps through itemClickListener with the tapped position.
 */
package com.privimex.beloved.feature.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemAiChatTemplateBinding

class AITemplateAdapter(
    var itemClickListener: ((Int, DispatchContent?) -> Unit)? = null
) : SimpleDiffAdapter<DispatchContent, AITemplateViewHolder>(AITemplateDiffCallback()) {

    override fun onBindViewHolder(holder: AITemplateViewHolder, position: Int) {
        // items comes from SimpleDiffAdapter; if the list or entry is null, binding is skipped but
        // a tap still reports a null item.
        val item = items?.get(position)
        item?.let { holder.bind(it) }
        // Replaced on every bind, capturing the position and item as they were at that bind.
        holder.itemView.setOnClickListener {
            dispatchItemClick(position, item, it)
        }
    }

    private fun dispatchItemClick(
        position: Int,
        item: DispatchContent?,
        view: View?,
    ) {
        // The property is read at tap time, so a listener assigned after construction is still
        // used.
        itemClickListener?.invoke(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AITemplateViewHolder {
        val binding = ItemAiChatTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AITemplateViewHolder(itemClickListener, binding)
    }

}
