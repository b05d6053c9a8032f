/*
 * Provides a spacer row for the game result list. It inflates its layout and binds nothing, since
 * SpaceData has no fields.
 */
package com.privimex.beloved.feature.game.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemGameResultSpaceBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class GameResultSpaceViewBinder :
    BaseBinder<GameResultSpaceViewBinder.SpaceData, GameResultSpaceViewBinder.ViewHolder>() {
    /**
     * A plain class without fields, so an instance compares equal only to itself.
     */
    class SpaceData()

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemGameResultSpaceBinding.inflate(inflater, parent, false))
    }

    /**
     * 绑定数据
     */
    override fun bind(holder: ViewHolder, item: SpaceData) {

    }

    class ViewHolder(binding: ItemGameResultSpaceBinding) : RecyclerView.ViewHolder(binding.root)
}
