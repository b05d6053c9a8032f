/*
 * Multi-type list adapter that keeps the parent's view-type choice unchanged and logs each
 * position with its type at debug level through Timber.
 */
package com.privimex.beloved.feature.premium.adapter

import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter
import timber.log.Timber

/**
 * 主要功能：贵族-04 多类型列表适配器
 */
class Premium04Adapter : SimpleDiffMultiTypeAdapter() {
    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        Timber.d("position = %s, itemViewType = %s", position, itemViewType)
        return itemViewType
    }
}
