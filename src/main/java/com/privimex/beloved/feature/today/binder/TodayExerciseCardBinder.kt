/*
 * Binds exercise data into a row's custom layout. When the layout's callback fires, the holder
 * reports a "click_to_play" page click under "exercise" with the exercise's id.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.TodayExerciseData
import app.track.PageTracker
import com.privimex.beloved.databinding.ItemTodayExerciseLayoutBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class TodayExerciseCardBinder: BaseBinder<TodayExerciseData, TodayExerciseCardBinder.ViewHolder>() {
    override fun bind(holder: TodayExerciseCardBinder.ViewHolder, item: TodayExerciseData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TodayExerciseCardBinder.ViewHolder {
        val binding = ItemTodayExerciseLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemTodayExerciseLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(todayData: TodayExerciseData) {
            binding.layout.bindData(todayData)
            // Replacing the callback on every bind stops a recycled holder from reporting the id
            // of a previously bound exercise.
            binding.layout.callBack = {
                reportClickToPlay(todayData)
            }
        }

        fun reportClickToPlay(todayData: TodayExerciseData) {
            with(PageTracker) { reportPageClick("exercise",todayData.exercise.id,"click_to_play") }
        }
    }
}
