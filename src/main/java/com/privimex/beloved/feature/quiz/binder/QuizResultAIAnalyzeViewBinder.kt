/*
 * Renders a quiz result's AI analysis card as Compose content inside a RecyclerView row and opens
 * the AI disclaimer dialog when the card is tapped. Each holder sets its Compose content once,
 * handing QuizAIAnalyzeView a LiveData; binding only pushes the new QuizInfoResponse into that
 * LiveData, and the tap handler reads the same value.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.quiz.compose.QuizAIAnalyzeView
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.databinding.LayoutQuizResultQiAnalyzeBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import com.privimex.beloved.feature.quiz.dialog.QuizAIDisclaimerDialog

class QuizResultAIAnalyzeViewBinder :
    BaseBinder<QuizResultAIAnalyzeViewBinder.AnalyzeData, QuizResultAIAnalyzeViewBinder.ViewHolder>() {

    data class AnalyzeData(val quizInfo: QuizInfoResponse?) {
        override fun toString(): String = "QuizResultAIAnalyzeViewBinderData(quizData=$quizInfo)"
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = LayoutQuizResultQiAnalyzeBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnalyzeData) {
        holder.bind(item)
    }

    class ViewHolder(val viewBinding: LayoutQuizResultQiAnalyzeBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Shared by the Compose content and the click handler, so both see the last bound quiz.
         */
        val quizLiveData = MutableLiveData<QuizInfoResponse?>()

        init {
            viewBinding.analyzeCompose.setContent { Content() }
            // The card leads through the AI disclaimer to the AI analysis screen.
            viewBinding.root.setOnClickListener { openDisclaimer() }
        }

        private fun openDisclaimer() {
            // Taps are ignored until a non-null quiz is bound, and also when no FragmentActivity
            // can be found for the row.
            val quizInfo = quizLiveData.value ?: return
            val activity = itemView.getFragmentActivity() ?: return
            // A missing quiz id is passed as 0, a null aiAnalyzeResult as false and a missing
            // title as an empty string.
            QuizAIDisclaimerDialog.show(
                activity.supportFragmentManager,
                quizInfo.quiz?.id ?: 0,
                quizInfo.aiAnalyzeResult == true,
                quizInfo.quiz?.title.orEmpty()
            )
        }

        @Composable
        private fun Content() {
            QuizAIAnalyzeView(Modifier, quizInfoResponseLiveData = quizLiveData)
        }

        fun bind(item: AnalyzeData?) {
            // A null item leaves the previous value in place; an item whose quizInfo is null
            // clears it.
            item?.let {
                quizLiveData.value = it.quizInfo
            }
        }
    }
}
