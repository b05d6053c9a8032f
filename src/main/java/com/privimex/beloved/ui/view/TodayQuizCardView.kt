/*
 * Inflates the quiz card layout and attaches it to this ConstraintLayout. It then exposes the
 * binding and direct references to its child views, so callers set the tag, text, background,
 * count and badge themselves.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.ViewTodayQuizCardBinding

class TodayQuizCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    
    private val binding = ViewTodayQuizCardBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * 获取ViewBinding实例
     */
    val viewBinding: ViewTodayQuizCardBinding
        get() = binding
    /**
     * 卡片标签
     */
    val tagView: TextView = binding.status
    /**
     * 卡片内容
     */
    val contentView: TextView = binding.title
    /**
     * 卡片背景
     */
    val backgroundView: ImageView = binding.cover

    /**
     * Same view object as binding.caption, so text set here or through viewBinding lands in one
     * place.
     */
    val questionCountView: TextView = binding.caption

    /**
     * 卡片标签图片
     */
    val labelView: ImageView = binding.badge
}
