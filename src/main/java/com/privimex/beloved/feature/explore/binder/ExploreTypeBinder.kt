/*
 * Supplies the explore type row by inflating its layout. bind does nothing with the ExploreHolder
 * item, so whatever the row shows comes from the layout alone, and the holder stores no views.
 */
package com.privimex.beloved.feature.explore.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.explore.model.ExploreHolder
import com.privimex.beloved.databinding.ItemExploreTypeBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class ExploreTypeBinder : BaseBinder<ExploreHolder, ExploreTypeBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: ExploreHolder) {

    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemExploreTypeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ItemExploreTypeBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    }
}
