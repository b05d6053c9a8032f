/*
 * Supplies a RecyclerView row that shows a quiz result bar. createViewHolder builds a
 * QuizResultBarContainer in code instead of inflating a layout, and each bind passes the item's
 * quiz data straight to that container.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.ui.view.quiz.QuizResultBarContainer
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class QuizResultBarViewBinder : BaseBinder<QuizResultBarViewBinder.QuizResultBarViewBinderData, QuizResultBarViewBinder.ViewHolder>() {

    /**
     * quizData may be null; it is forwarded unchanged, so the container decides how a missing
     * result looks.
     */
    data class QuizResultBarViewBinderData(val quizData: QuizInfoResponse?)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * The container is created without a parent, so it is given RecyclerView.LayoutParams
         * here: full width, with height wrapping its content.
         */
        val container = QuizResultBarContainer(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(container)
    }

    override fun bind(holder: ViewHolder, item: QuizResultBarViewBinderData) {
        holder.bind(item)
    }

    class ViewHolder(private val container: QuizResultBarContainer) :
        RecyclerView.ViewHolder(container) {

        fun bind(data: QuizResultBarViewBinderData) {
            container.setData(data.quizData)
        }
    }
}
