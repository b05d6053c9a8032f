/*
 * Shows one preference option whose text comes from the bound DispatchContent and whose icon and
 * text colour follow its checked flag. The style is redrawn only when that flag actually changes.
 */
package com.privimex.beloved.ui.widget.today

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.databinding.ItemTodayRecommendPreferenceQuestionBinding
import app.extensions.ResourceUtils

/**
 * 偏好问题选项，勾选状态切换图标与文字颜色。
 */
class TodayRecommendPreferenceQuestionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemTodayRecommendPreferenceQuestionBinding.inflate(
        LayoutInflater.from(
            context
        ),
        this,
        true
    )

    /**
     * Assigning null stores null but leaves the current text and style on screen.
     */
    var data: DispatchContent? = null
        set(value) {
            field = value
            if (value == null) return
            binding.textView.text = value.title
            checked = value.isChecked
        }

    /**
     * The setter skips refreshStyle when the value is unchanged. Because it starts false, binding
     * an unchecked item first restyles nothing, and the view keeps the look of the inflated
     * layout.
     */
    private var checked = false
        set(value) {
            if (field != value) {
                field = value
                refreshStyle()
            }
        }

    private fun refreshStyle() {
        if (checked) {
            applyCheckedStyle()
        } else {
            applyUncheckedStyle()
        }
    }

    private fun applyCheckedStyle() {
        binding.imageView.setImageResource(R.drawable.icon_question_select)
        binding.textView.setTextColor(ResourceUtils.getColor(R.color.C_FF3482FF))
    }

    private fun applyUncheckedStyle() {
        binding.imageView.setImageResource(R.drawable.icon_question_no_select)
        binding.textView.setTextColor(ResourceUtils.getColor(R.color.C_FF333333))

    }
}
