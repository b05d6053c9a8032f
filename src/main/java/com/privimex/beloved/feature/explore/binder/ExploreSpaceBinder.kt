/*
 * Supplies a spacer row for the explore list. Its look comes entirely from the inflated layout, so
 * the bound ExploreSpace item is ignored and the holder keeps no view references.
 */
package com.privimex.beloved.feature.explore.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.explore.model.ExploreSpace
import com.privimex.beloved.databinding.ItemExploreSpaceBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class ExploreSpaceBinder : BaseBinder<ExploreSpace, ExploreSpaceBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: ExploreSpace) {

    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemExploreSpaceBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemExploreSpaceBinding) : RecyclerView.ViewHolder(binding.root)
}
