/*
 * Shows a quiz result's answers as Compose content inside a RecyclerView row. Each holder sets its
 * Compose content once at creation, passing renderQuizAnswers a LiveData, and every bind just sets
 * the item's QuizInfoResponse into it, so a reused holder redraws from the new value without
 * calling setContent again.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.quiz.compose.renderQuizAnswers
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.databinding.LayoutQuizResultAnswersBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class QuizResultAnswersViewBinder :
    BaseBinder<QuizResultAnswersViewBinder.AnswersData, QuizResultAnswersViewBinder.ViewHolder>() {

    class ViewHolder(
        val binding: LayoutQuizResultAnswersBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last bound item; only quizLiveData feeds the rendering.
         */
        var item: AnswersData? = null
        val quizLiveData = MutableLiveData<QuizInfoResponse?>()

        init {
            binding.answersCompose.setContent { Content() }
        }

        @Composable
        private fun Content() {
            renderQuizAnswers(quizLiveData)
        }

        fun bind(item: AnswersData) {
            this.item = item
            // LiveData's value setter must run on the main thread, where RecyclerView binding
            // already happens.
            quizLiveData.value = item.quizInfo
        }
    }

    data class AnswersData(val quizInfo: QuizInfoResponse?) {
        override fun toString(): String = "QuizResultAnswersViewBinderData(quizInfoResponse=$quizInfo)"
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = LayoutQuizResultAnswersBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnswersData) {
        holder.bind(item)
    }
}
