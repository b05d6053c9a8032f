/*
 * Supplies the footer row shown when the explore list has nothing more to load. The layout is
 * static, so binding sets nothing, and the ExploreUnit's contents are never read.
 */
package com.privimex.beloved.feature.explore.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.explore.model.ExploreUnit
import com.privimex.beloved.databinding.ItemExploreContentNoMoreDataBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class ExploreContentNoMoreDataBinder : BaseBinder<ExploreUnit, ExploreContentNoMoreDataBinder.ViewHolder>() {

    /**
     * Left empty on purpose, since the footer shows the same content every time.
     */
    override fun bind(holder: ViewHolder, item: ExploreUnit) {

    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemExploreContentNoMoreDataBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ItemExploreContentNoMoreDataBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
