/*
 * Lists SubscribeStyle19 entries as image rows, with the same resource-or-loaded-image choice per
 * row. Both onBindViewHolder and bindStyle wrap their work in runCatching, so an exception while
 * binding a row is caught and dropped instead of propagating.
 */
package com.privimex.beloved.feature.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemPremium19CommentElementBinding
import app.extensions.loadImageWithPlaceholder

/**
 * 主要功能：贵族评论列表
 */
class Premium19CommentAdapter :
    SimpleDiffAdapter<SubscribeStyle19, Premium19CommentAdapter.ViewHolder>(Premium19CommentDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // runCatching is inline, so the returns inside it still leave onBindViewHolder. A failure
        // inside it is discarded without being logged.
        runCatching {
            val data = this.items ?: return
            if (position >= data.size) return
            holder.bindStyle(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremium19CommentElementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPremium19CommentElementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindStyle(style: SubscribeStyle19?) {
            runCatching {
                // imageRes takes priority over image. If both are null, or style is null, the icon
                // keeps its current drawable.
                val imageRes = style?.imageRes
                if (imageRes != null) {
                    binding.apply {
                        icon.setImageResource(imageRes)
                    }
                } else {
                    style?.image?.let {
                        // Runs only when there is no resource id and image is non-null.
                        binding.icon.loadImageWithPlaceholder(it)
                    }
                }
            }
        }
    }
}
