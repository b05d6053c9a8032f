/*
 * Provides a recycler row for content feedback. Binding ignores the item. Each holder forwards the
 * feel-about widget's like/feelAbout answers to the one lambda given to the binder, so every row
 * reports to the same handler.
 */
package com.privimex.beloved.feature.game.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.feedback.ContentFeelAboutInfo
import com.privimex.beloved.databinding.ItemGameFeedbackBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class GameFeedbackViewBinder(
    private val callback: (like: Boolean, feelAbout: ContentFeelAboutInfo?) -> Unit
) : BaseBinder<ContentFeedbackInfo, GameFeedbackViewBinder.ViewHolder>() {

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(callback, ItemGameFeedbackBinding.inflate(inflater, parent, false))
    }

    /**
     * 绑定数据
     */
    override fun bind(holder: ViewHolder, item: ContentFeedbackInfo) {
    }

    class ViewHolder(
        private val callback: (like: Boolean, feelAbout: ContentFeelAboutInfo?) -> Unit,
        binding: ItemGameFeedbackBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Registered once, when the holder is created, rather than on each bind. A recycled
            // holder keeps this listener, and every answer goes straight through unchanged.
            binding.feelAbout.setCallBack { like, feelAbout ->
                callback.invoke(like, feelAbout)
            }
        }
    }
}
