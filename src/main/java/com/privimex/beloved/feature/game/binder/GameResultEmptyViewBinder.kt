/*
 * Provides a fixed placeholder row for the game result list. The layout is inflated from its
 * binding, and nothing is bound because EmptyData carries no fields.
 */
package com.privimex.beloved.feature.game.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemGameResultEmptyBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class GameResultEmptyViewBinder :
    BaseBinder<GameResultEmptyViewBinder.EmptyData, GameResultEmptyViewBinder.ViewHolder>() {
    /**
     * A plain class without fields, so an instance compares equal only to itself.
     */
    class EmptyData()

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemGameResultEmptyBinding.inflate(inflater, parent, false))
    }

    /**
     * 绑定数据
     */
    override fun bind(holder: ViewHolder, item: EmptyData) {

    }

    class ViewHolder(binding: ItemGameResultEmptyBinding) : RecyclerView.ViewHolder(binding.root)
}
