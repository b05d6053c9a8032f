package com.privimex.beloved.feature.game.adapter

import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter
import logging.Logger

class GameResultAdapter : SimpleDiffMultiTypeAdapter() {

    /**
     * Only logs the view type the base adapter picks for each position. The returned type is
     * unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        Logger.debug("position = %s, itemViewType = %s", position, itemViewType)
        return itemViewType
    }
}
