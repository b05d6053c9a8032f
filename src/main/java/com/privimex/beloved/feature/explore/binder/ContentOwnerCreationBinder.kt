/*
 * Supplies the RecyclerView row for ContentOwnerCreationItem. createViewHolder inflates
 * ItemExploreContentOwnerCreationBinding and wraps its root, and bind sets nothing from the item.
 */
package com.privimex.beloved.feature.explore.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privimex.beloved.databinding.ItemExploreContentOwnerCreationBinding

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import app.explore.model.ContentOwnerCreationItem

class ContentOwnerCreationBinder :
    BaseBinder<ContentOwnerCreationItem, ContentOwnerCreationBinder.ViewHolder>() {

    class ViewHolder(viewBinding: ItemExploreContentOwnerCreationBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row view to parent itself during
         * layout.
         */
        val viewBinding = ItemExploreContentOwnerCreationBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun bind(holder: ViewHolder, item: ContentOwnerCreationItem) {
    }
}
