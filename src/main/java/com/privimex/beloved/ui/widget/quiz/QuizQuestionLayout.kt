/*
 * Shows one quiz answer that switches between static content and an animation view. At
 * construction, XML attributes set the background, the image asset folder and the animation path,
 * which are then applied to the child views. setChecked swaps which of the two is visible and
 * plays the animation when checked. Detaching from the window cancels a running animation.
 */
package com.privimex.beloved.ui.widget.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutQuizQuestionBinding

class QuizQuestionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutQuizQuestionBinding
    /**
     * Starts unchecked; only setChecked changes it.
     */
    private var checked = false

    @DrawableRes
    private var backgroundRes: Int = R.drawable.quiz_question_blue_bg
    /**
     * These initial values are always overwritten in init by readAttributes, whose own fallbacks
     * apply when an attribute is absent.
     */
    private var imageAssetsFolder: String = "lottie/quiz/question/agree_01"
    private var animationPath: String = "quiz/question/agree_01"


    init {
        // Inflate custom layout
        binding = LayoutQuizQuestionBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // Must run before applyAnimationConfig so the views get the values from XML rather than
        // the field defaults.
        readAttributes(attrs)
        applyAnimationConfig()
    }

    private fun applyAnimationConfig() {
        binding.contentLayout.setBackgroundResource(backgroundRes)
        binding.animationView.imageAssetsFolder = imageAssetsFolder
        binding.animationView.setAnimation(animationPath)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.QuizQuestionLayout)
        // Attributes are read by raw position in the styleable array (2, 1, 0), so these indices
        // must match the attribute order declared for QuizQuestionLayout.
        backgroundRes = array.getResourceId(
            2, R.drawable.quiz_question_blue_bg
        )
        imageAssetsFolder = array.getString(
            1
        ) ?: "lottie/quiz/question/agree_01"
        animationPath = array.getString(
            0
        ) ?: "lottie/quiz/question/agree_01/data.json"
        // The TypedArray must be recycled after reading, and no value is read from it afterwards.
        array.recycle()
    }

    private fun stopAnimation() {
        if (binding.animationView.isAnimating()) {
            binding.animationView.cancelAnimation()
        }
    }

    /**
     * Checked hides the content and shows the animation, and cancels any run in progress so
     * playback starts over. Unchecked restores the content, hides the animation and cancels it.
     */
    fun updateSelectionState() {
        if (checked) {
            binding.contentLayout.visibility = View.GONE
            binding.animationView.visibility = View.VISIBLE
            if (binding.animationView.isAnimating()) {
                binding.animationView.cancelAnimation()
            }
            binding.animationView.playAnimation()
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.animationView.visibility = View.GONE
            if (binding.animationView.isAnimating()) {
                binding.animationView.cancelAnimation()
            }
        }
    }

    /**
     * Cancelling on detach keeps the animation from running while the view is off-window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    fun setChecked(checked: Boolean) {
        // Repeated calls with the same value are ignored, so they don't restart the animation.
        if (this.checked != checked) {
            this.checked = checked
            updateSelectionState()
        }
    }
}
