/*
 * Binds game data into a row's custom layout. When the layout's callback fires, it reports a
 * "click_to_play" page click under "game" with the game's id.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.TodayGameData
import app.track.PageTracker
import com.privimex.beloved.databinding.ItemTodayGameLayoutBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class TodayGameCardBinder : BaseBinder<TodayGameData, TodayGameCardBinder.ViewHolder>() {
    override fun bind(holder: TodayGameCardBinder.ViewHolder, item: TodayGameData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TodayGameCardBinder.ViewHolder {
        val binding = ItemTodayGameLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemTodayGameLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(gameData: TodayGameData) {
            binding.layout.bind(gameData)
            // The callback is set again on each bind and captures this bind's gameData. After
            // recycling, the report therefore carries the current game's id.
            binding.layout.callBack = {
                reportClickToPlay(gameData)
            }
        }

        fun reportClickToPlay(todayData: TodayGameData) {
            with(PageTracker) { reportPageClick("game",todayData.game.id,"click_to_play") }
        }
    }
}
