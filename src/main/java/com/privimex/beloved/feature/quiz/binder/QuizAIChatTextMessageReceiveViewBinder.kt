/*
 * Binds received AI chat text rows: items whose enabled flag is true are animated into the text
 * view through typeWriteText, while others get their text set at once. The Job from the typing
 * effect is stored on the holder so that rebinding and recycling can cancel it.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemQuizAiChatTextMessageReceiveBinding
import com.privimex.beloved.extension.typeWriteText
import state.StateHolder
import kotlinx.coroutines.Job
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class QuizAIChatTextMessageReceiveViewBinder(private val lifecycleOwner: LifecycleOwner) :
    BaseBinder<StateHolder, QuizAIChatTextMessageReceiveViewBinder.ViewHolder>() {
    class ViewHolder(val binding: ItemQuizAiChatTextMessageReceiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val contentView: AppCompatTextView = binding.text
        var job: Job? = null

        /**
         * A null text is shown as empty; enabled being null counts the same as false, so the text
         * is set directly and no Job is returned.
         */
        fun bindContent(lifecycleOwner: LifecycleOwner, content: StateHolder): Job? {
            val text: String = content.text ?: ""

            return if (content.enabled == true) {
                contentView.typeWriteText(
                    lifecycleOwner, text, 10L
                )
            } else {
                contentView.setText(content.text ?: "")
                null
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemQuizAiChatTextMessageReceiveBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateHolder) {
        // Cancelling first stops an earlier typing effect from writing into a view that now shows
        // a different item.
        holder.job?.cancel()
        holder.job = holder.bindContent(lifecycleOwner, item)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels only this holder's own job.
        holder.job?.cancel()
        holder.job = null
    }
}
