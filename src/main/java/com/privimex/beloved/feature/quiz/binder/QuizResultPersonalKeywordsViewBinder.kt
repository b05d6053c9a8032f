/*
 * Supplies a RecyclerView row that shows the keywords from both sides' quiz answers in a Compose
 * view. Each ViewHolder owns two LiveData holders, one for the "me" keywords and one for the
 * partner's. It installs the Compose content once in init, and bind only writes new keyword
 * triples into those holders. A recycled row therefore updates its existing Compose content
 * instead of calling setContent again.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.quiz.compose.QuizAnswerPersonalKeywordsView
import com.privimex.beloved.bean.quiz.getAnswerKeyWord
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.databinding.LayoutQuizResultPersonalKeywordsBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class QuizResultPersonalKeywordsViewBinder :
    BaseBinder<QuizResultPersonalKeywordsViewBinder.QuizResultPersonalKeywordsViewBinderData, QuizResultPersonalKeywordsViewBinder.ViewHolder>() {
    
    data class QuizResultPersonalKeywordsViewBinderData(val quizData: QuizInfoResponse?)
    
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = LayoutQuizResultPersonalKeywordsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
    
    override fun bind(holder: ViewHolder, item: QuizResultPersonalKeywordsViewBinderData) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: LayoutQuizResultPersonalKeywordsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These holders are per ViewHolder, so each recycled row keeps its own pair, and binding a
         * new item overwrites both values.
         */
        val meKeywords = MutableLiveData<Triple<String, String, String>>()
        val partnerKeywords = MutableLiveData<Triple<String, String, String>>()

        init {
            // The compose content observes both keyword holders and updates when bind() posts new values
            binding.keywordsCompose.setContent {
                QuizAnswerPersonalKeywordsView(
                    meKeywords,
                    partnerKeywords
                )
            }
        }

        fun bind(data: QuizResultPersonalKeywordsViewBinderData?) {
            data?.let { itemData ->
                val meKeywordData = itemData.quizData?.meAnswers.getAnswerKeyWord()
                val partnerKeywordData = itemData.quizData?.partnerAnswers.getAnswerKeyWord()
                // value is assigned directly, which LiveData only allows on the main thread;
                // RecyclerView binding runs there.
                meKeywords.value = meKeywordData
                partnerKeywords.value = partnerKeywordData
            }
        }
    }
}
