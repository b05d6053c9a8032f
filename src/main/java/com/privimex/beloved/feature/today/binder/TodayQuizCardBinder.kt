/*
 * Binds quiz data to a custom card layout and reports when a quiz is played. Unlike the
 * Compose-based cards, the holder keeps no state of its own. Each bind pushes the data into
 * cardLayout and then replaces its callback.
 */
package com.privimex.beloved.feature.today.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemTodayQuizLayoutBinding
import app.feed.section.TodayQuizData
import app.track.PageTracker

class TodayQuizCardBinder :
    BaseBinder<TodayQuizData, TodayQuizCardBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TodayQuizData,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding =
            ItemTodayQuizLayoutBinding.inflate(
                inflater,
                parent,
                false,
            )
        return ViewHolder(binding)
    }

    class ViewHolder(
        private val binding: ItemTodayQuizLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quizData: TodayQuizData) {
            binding.cardLayout.bind(quizData)
            // Reassigned on every bind so the lambda captures this quizData; a recycled holder
            // then reports the quiz it now shows, not an earlier one.
            binding.cardLayout.callBack = { trackPlay(quizData) }
        }

        /**
         * Uses the quiz's own id as content id instead of a fixed number.
         */
        fun trackPlay(todayData: TodayQuizData) {
            with(PageTracker) { reportPageClick(
                contentType = "quiz",
                contentId = todayData.quiz.id,
                clickContent = "click_to_play",
            ) }
        }
    }
}
