/*
 * Binds ContentFeedbackInfo rows to a feedback view and forwards the Boolean and optional
 * ContentFeelAboutInfo it reports to the function given to the binder. The binder passes that
 * function to each holder at creation, and the holder wires it to the view once, so binding is
 * left with nothing to do.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.feedback.ContentFeelAboutInfo
import com.privimex.beloved.databinding.ItemQuizFeedbackBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class QuizFeedbackViewBinder(private val callback: (Boolean, ContentFeelAboutInfo?) -> Unit) :
    BaseBinder<ContentFeedbackInfo, QuizFeedbackViewBinder.ViewHolder>() {
    class ViewHolder(
        private val callback: (Boolean, ContentFeelAboutInfo?) -> Unit,
        binding: ItemQuizFeedbackBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.feedback.setCallBack { feedback, feelAbout ->
                callback.invoke(feedback, feelAbout)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemQuizFeedbackBinding.inflate(inflater, parent, false)
        return ViewHolder(callback, binding)
    }

    /**
     * The item's fields are not applied to the view here.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ContentFeedbackInfo) {
    }
}
