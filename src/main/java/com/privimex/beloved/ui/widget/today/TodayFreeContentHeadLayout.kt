/*
 * A header row for the free content section that holds title and tip strings loaded from
 * resources. It writes a formatted countdown into the first text and a tip into the second.
 */
package com.privimex.beloved.ui.widget.today

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemTodayFreeContentHeadBinding
import app.extensions.ResourceUtils

/**
 * 首页免费内容标题列表项视图
 * 用于显示免费内容分隔标题和倒计时
 */
class TodayFreeContentHeadLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemTodayFreeContentHeadBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )


    /**
     * 标题文本
     */
    private var titleText: String  = context.getString(R.string.main_list_free_header_title)

    /**
     * 提示文本
     */
    private var tipText : String = context.getString(R.string.main_list_free_header_tip)

    /**
     * 设置倒计时
     */
    private fun setCountdown(seconds: Int) {
        // The seconds are turned into display text by ResourceUtils.formatCountdown.
        binding.firstText.text = ResourceUtils.formatCountdown(seconds)

    }

    /**
     * 设置提示文本
     */
    private fun setFreeContentTip(text: String?) {
        // Null or empty text leaves the previous tip in place.
        if (!text.isNullOrEmpty()) {
            binding.secondText.text = text

        }
    }
}
