/*
 * Shows a special-day count as text and toggles a dot view's visibility; callers push both values
 * in, and the layout stores neither.
 */
package com.privimex.beloved.ui.widget.today

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.databinding.LayoutTodayTabSpecialBinding

/**
 * Today Tab "特殊日子"卡片 —— 一个纯 XML 视图。
 *
 * - 数据由外部传入 `specialDays`。
 */
class TodayTabSpecialLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTodayTabSpecialBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /** 设置特殊日子的天数，缺省时显示 0 */
    fun setSpecialDays(specialDays: Int?) {
        binding.titleText.text = (specialDays ?: 0).toString()
    }

    /**
     * 红点
     */
    fun setRedDot(visible: Boolean) {
        // isVisible false sets the dot to GONE, so it takes no layout space instead of only being
        // hidden.
        binding.polkaDotView.isVisible = visible
    }
}
