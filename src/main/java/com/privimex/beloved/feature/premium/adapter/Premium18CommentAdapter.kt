/*
 * Lists SubscribeStyle18 entries as image rows. onBindViewHolder looks up the entry for the
 * position and passes it to the holder's bindStyle, which sets the row's icon from either a local
 * resource or a loaded image.
 */
package com.privimex.beloved.feature.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.premium.SubscribeStyle18
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemPremium18CommentElementBinding
import app.extensions.loadImageWithPlaceholder

/**
 * 主要功能：贵族评论列表
 */
class Premium18CommentAdapter :
    SimpleDiffAdapter<SubscribeStyle18, Premium18CommentAdapter.ViewHolder>(Premium18CommentDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items ?: return
        // Positions at or past the end of items are ignored.
        if (position >= data.size) return
        holder.bindStyle(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremium18CommentElementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPremium18CommentElementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindStyle(style: SubscribeStyle18?) {
            // A local resource id takes priority over image. When imageRes is set, the drawable is
            // used directly; otherwise image is loaded through loadImageWithPlaceholder. With both
            // values null, or a null style, the icon is left as it was.
            val imageRes = style?.imageRes
            if (imageRes != null) {
                binding.apply {
                    icon.setImageResource(imageRes)
                }
            } else {
                style?.image?.let {
                    binding.icon.loadImageWithPlaceholder(it)
                }
            }
        }
    }
}
