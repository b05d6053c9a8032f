package com.privimex.beloved.core.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * A MultiType binder whose subclasses create their holder in [createViewHolder] and fill it in
 * [bind]; a subclass may instead override onCreateViewHolder and onBindViewHolder directly.
 */
abstract class BaseBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
        createViewHolder(inflater, parent)

    open fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
        throw UnsupportedOperationException("${javaClass.name} creates no view holder")

    override fun onBindViewHolder(holder: VH, item: T) {
        bind(holder, item)
    }

    open fun bind(holder: VH, item: T) {
    }
}
