package com.privimex.beloved.ui.widget.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutQuizCompatibilityBinding
import app.extensions.ImageViewExtensions
import app.extensions.ResourceUtils

/**
 * QuizCompatibilityLayout - Layout for displaying compatibility between primary and secondary users
 *
 * @param context The context
 * @param attrs The attribute set
 * @param defStyleAttr The default style attribute
 */
class QuizCompatibilityLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Height of dividerOne at full primary progress; 0.5 gives 51dp converted to pixels.
     */
    private val maxHeight = ResourceUtils.dpToPx(102)
    private val binding: LayoutQuizCompatibilityBinding

    companion object {
        /**
         * The bias is only set when the divider's params are ConstraintLayout params. Assigning
         * them back makes the layout take the new bias.
         */
        fun applyVerticalBias(layout: QuizCompatibilityLayout, bias: Float) {
            val dividerLayoutParams = layout.binding.dottedDivider.layoutParams
            val params = dividerLayoutParams as? ConstraintLayout.LayoutParams
            params?.verticalBias = bias
            layout.binding.dottedDivider.layoutParams = params
        }
    }

    init {
        binding = LayoutQuizCompatibilityBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // Set up the images once the binding is initialized
        setupAnimations(binding)
    }


    /**
     * Set up the border and avatar images
     */
    private fun setupAnimations(binding: LayoutQuizCompatibilityBinding) {
        ImageViewExtensions.loadDefaultImage(binding.borderImage)
        ImageViewExtensions.loadImageOrPlaceholder(binding.avatarImage)
    }

    /**
     * Posting defers the change to the divider's message queue, after the current layout work.
     */
    private fun postVerticalBias(bias: Float) {
        binding.dottedDivider.post {
            applyVerticalBias(this@QuizCompatibilityLayout, bias)
        }
    }

    /**
     * Update the compatibility progress for primary and secondary users
     *
     * @param primaryProgress Progress value for primary user; negative means unknown
     * @param secondaryProgress Progress value for secondary user; negative means unknown
     */
    fun updateProgress(primaryProgress: Float, secondaryProgress: Float) {
        val ctx = context ?: return
        // Vertical bias runs from top (0) to bottom (1), so higher progress moves the divider up.
        // 0.25 gives 0.75. Zero or negative progress centres it at 0.5.
        postVerticalBias(1 - if (secondaryProgress <= 0f) 0.5f else secondaryProgress)
        val height = maxHeight * primaryProgress
        val layoutParams = binding.dividerOne.layoutParams
        val topLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
        topLayoutParams?.height = height.toInt()
        binding.dividerOne.layoutParams = topLayoutParams
        // A negative value means unknown and shows "?". Otherwise the value is scaled to a
        // percentage, so 0.42 is formatted from 42.
        val primaryValue = if (primaryProgress < 0) "?"
        else if (primaryProgress == 0f) "0"
        else ResourceUtils.formatNumber(primaryProgress * 100)
        val secondaryValue = if (secondaryProgress < 0) "?"
        else if (secondaryProgress == 0f) "0"
        else ResourceUtils.formatNumber(secondaryProgress * 100)
        binding.primaryText.text = ctx.getString(R.string.percent_complete, primaryValue)
        binding.secondaryText.text = ctx.getString(R.string.percent_complete, secondaryValue)
    }
}
