/*
 * Leaves view-type lookup to SimpleDiffMultiTypeAdapter and only logs each position with its
 * resolved type through Timber at debug level.
 */
package com.privimex.beloved.feature.game.adapter

import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter
import timber.log.Timber

class GameResultAdapter : SimpleDiffMultiTypeAdapter() {

    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        Timber.d("position = %s, itemViewType = %s", position, itemViewType)
        return itemViewType
    }
}
