/*
 * Combines PKProgressBackgroundView with two number labels. Colors are read from pk_left_color and
 * pk_right_color, falling back to mine_blue and lover_crimson, and handed to the background once
 * in the constructor. setProgress forwards both values to the background and shows them in the
 * labels, clamped at zero.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privimex.beloved.R
import kotlin.math.max

/**
 * 高度自适应的PK进度条，适用于游戏里表达胜利者
 */
class PKProgressView : FrameLayout {

    private val backgroundView: PKProgressBackgroundView
    private val leftText: TextView
    private val rightText: TextView
    /**
     * Assigning these after construction changes only these properties; the background keeps the
     * colors set in the constructor.
     */
    var leftColor : Int
    var rightColor : Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        leftColor = ContextCompat.getColor(context, R.color.mine_blue)
        rightColor = ContextCompat.getColor(context, R.color.lover_crimson)

        context.theme.obtainStyledAttributes(attrs, R.styleable.PKProgressView, 0, 0).apply {
            try {
                leftColor = getColor(R.styleable.PKProgressView_pk_left_color, leftColor)
                rightColor = getColor(R.styleable.PKProgressView_pk_right_color, rightColor)
            } finally {
                recycle()
            }
        }

        // 先 inflate（创建新的实例）
        val binding = com.privimex.beloved.databinding.ViewPkProgressViewBinding
            .inflate(LayoutInflater.from(context), this, true)

        // 再赋值
        backgroundView = binding.progressBackground
        leftText = binding.firstText
        rightText = binding.secondText

        backgroundView.setColors(leftColor, rightColor)
    }

    fun setProgress(leftValue: Int, rightValue: Int) {
        backgroundView.setProgress(leftValue, rightValue)
        // Clamped the same way as in the background view, so -2 shows as 0.
        leftText.text = max(leftValue, 0).toString()
        rightText.text = max(rightValue, 0).toString()
    }

}
