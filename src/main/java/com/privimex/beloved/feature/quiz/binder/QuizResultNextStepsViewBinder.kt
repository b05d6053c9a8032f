/*
 * Supplies a RecyclerView row for the quiz result's next-steps section. The layout is inflated
 * through view binding, and bind converts the item's quiz data with copyFromQuiz before handing it
 * to the nextStepsLayout view.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.content.copyFromQuiz
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.databinding.LayoutQuizResultNextStepsBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class QuizResultNextStepsViewBinder :
    BaseBinder<QuizResultNextStepsViewBinder.QuizResultNextStepsViewBinderData, QuizResultNextStepsViewBinder.ViewHolder>() {

    data class QuizResultNextStepsViewBinderData(val quizData: QuizInfoResponse?)

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the row itself.
         */
        val binding = LayoutQuizResultNextStepsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: QuizResultNextStepsViewBinderData) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: LayoutQuizResultNextStepsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null data sets nothing, so the row keeps showing whatever it was last bound with.
         */
        fun bind(data: QuizResultNextStepsViewBinderData?) {
            data?.let { itemData ->
                binding.nextStepsLayout.setData(itemData.quizData.copyFromQuiz())
            }
        }
    }
}
