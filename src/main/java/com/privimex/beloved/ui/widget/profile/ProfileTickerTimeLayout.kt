/*
 * Wraps a ticker time child view between two colored end shapes and a time label. The two theme
 * methods recolor the shapes and label and set the child's theme and size styles. The remaining
 * methods pass start, stop, refresh and the start time straight to the child.
 */
package com.privimex.beloved.ui.widget.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutProfileTickerTimeBinding
import app.extensions.ResourceUtils

class ProfileTickerTimeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutProfileTickerTimeBinding

    init {
        binding = LayoutProfileTickerTimeBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    }

    /**
     * Colored shapes with white text; the child gets theme style 32 and size style 1.
     */
    fun applyPrimaryTheme() {
        binding.shapeStart.setBackgroundColor(ResourceUtils.getColor(R.color.ori_new_colored))
        binding.shapeEnd.setBackgroundColor(ResourceUtils.getColor(R.color.ori_new_colored))
        binding.timeText.setTextColor(ResourceUtils.getColor(R.color.white))
        binding.tickerTimeLayout.setThemeStyle(32)
        binding.tickerTimeLayout.setSizeStyle(1)
    }

    /**
     * Same steps as applyPrimaryTheme, with the alternate shape color, the regular text color and
     * child theme style 16.
     */
    fun applySecondaryTheme() {
        binding.shapeStart.setBackgroundColor(ResourceUtils.getColor(R.color.ori_new_colored_1))
        binding.shapeEnd.setBackgroundColor(ResourceUtils.getColor(R.color.ori_new_colored_1))
        binding.timeText.setTextColor(ResourceUtils.getColor(R.color.ori_new_text))
        binding.tickerTimeLayout.setThemeStyle(16)
        binding.tickerTimeLayout.setSizeStyle(1)
    }

    fun stopTicking() {
        binding.tickerTimeLayout.stopTicking()
    }

    /**
     * Ticking is run by the child view; this layout keeps no state of its own.
     */
    fun start() {
        binding.tickerTimeLayout.startTicking()
    }

    /**
     * Same effect as stopTicking, which it calls.
     */
    fun stop() {
        stopTicking()
    }

    fun refresh() {
        binding.tickerTimeLayout.refresh()
    }

    /**
     * A null start time is passed to the child unchanged.
     */
    fun setTime(startTime: Long?) {
        binding.tickerTimeLayout.setTime(startTime)
    }
}
