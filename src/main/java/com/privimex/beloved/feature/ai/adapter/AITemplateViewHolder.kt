/*
 * Shows a template's title in the item text view, using empty text for a null title; a null item
 * leaves the view as it was.
 */
package com.privimex.beloved.feature.ai.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.databinding.ItemAiChatTemplateBinding

class AITemplateViewHolder(
    val clickListener: ((Int, DispatchContent?) -> Unit)?,
    val binding: ItemAiChatTemplateBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispatchContent?) {
        item?.let {
            binding.text.text = it.title ?: ""
        }
    }
}
