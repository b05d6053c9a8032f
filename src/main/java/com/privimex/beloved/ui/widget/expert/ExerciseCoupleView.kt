/*
 * Draws one exercise option as a card whose shape, colors, text color and two side avatar images
 * depend on the option's numeric uiState. setData stores the option, sets its text and hands off
 * to one of six private state methods. Most card styling goes through ShapeAnimator chains, and
 * avatar visibility marks whose choice the option is.
 */
package com.privimex.beloved.ui.widget.expert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.R
import com.privimex.beloved.bean.exercise.ExerciseQuestionOption
import com.privimex.beloved.databinding.ViewExerciseCoupleBinding
import app.extensions.dpToPx
import app.extensions.getColor
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import shape.ShapeAnimator

class ExerciseCoupleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding = ViewExerciseCoupleBinding.inflate(LayoutInflater.from(context), this, true)

    private var option: ExerciseQuestionOption? = null

    init {
        binding.apply {
            // The left image gets the default avatar and the right one an image or placeholder;
            // the state methods later only toggle their visibility.
            leftImage.loadDefaultImage()
            rightImage.loadImageOrPlaceholder()
        }
    }

    fun setData(data: ExerciseQuestionOption) {
        this.option = data
        binding.titleText.text = data.content
        // Codes 1 to 5 pick a named state; 0, as set for unanswered questions, and any other value
        // fall through to idle.
        when (data.uiState) {
            1 -> {
                setSelectableUiState()
            }

            2 -> {
                setLockedUiState()
            }

            3 -> {
                setMeSelectedUiState()
            }

            4 -> {
                setPartnerSelectedUiState()
            }

            5 -> {
                setBothSelectedUiState()
            }

            else -> {
                setIdleUiState()
            }
        }
    }

    // 双方选中（我与TA同时选中）
    private fun setBothSelectedUiState() {
        // Shows both avatars, and unlike the other states it styles the card with a background
        // drawable rather than a ShapeAnimator chain.
        binding.apply {
            leftImage.isVisible = true
            rightImage.isVisible = true
            container.setBackgroundResource(R.drawable.bg_exercise_both_selected)
            titleText.setTextColor(getColor(R.color.lb_text_primary))
        }
    }

    // 对方选中（我未选，TA已选）
    private fun setPartnerSelectedUiState() {
        binding.apply {
            leftImage.isVisible = false
            rightImage.isVisible = true
            // Posted because the height is 0 until the card is laid out. After layout, a 48px card
            // gets radius 24, which rounds three corners fully and leaves one square.
            container.post {
                val bigR = container.height / 2f
                ShapeAnimator.of(container)
                    .cornerRadii(bigR, bigR, 0f, bigR)
                    .fillColor(getColor(R.color.lb_white_26))
                    .stroke(1.dpToPx(), getColor(R.color.lb_white_16))
                    .start()
            }
            // The text color is set at once, while the shape waits for the posted runnable.
            titleText.setTextColor(getColor(R.color.lb_text_primary))
        }
    }

    // 我选中（我已选，TA未选）
    private fun setMeSelectedUiState() {
        binding.apply {
            leftImage.isVisible = true
            rightImage.isVisible = false
            // Same deferred pill shape as the partner state, but a different one of the four
            // corners is left square.
            container.post {
                val bigR = container.height / 2f
                ShapeAnimator.of(container)
                    .cornerRadii(bigR, bigR, bigR, 0f)
                    .fillColor(getColor(R.color.lb_white_77))
                    .stroke(1.dpToPx(), getColor(R.color.lb_white_16))
                    .start()
            }
            titleText.setTextColor(getColor(R.color.lb_text_secondary))
        }
    }

    // 已锁定
    private fun setLockedUiState() {
        // Locked and idle share applyShape(4) and the gray_04 fill. Only the stroke color differs,
        // and locked also uses the secondary text color.
        ShapeAnimator.of(binding.container)
            .applyShape(4)
            .fillColor(getColor(R.color.lb_gray_04))
            .stroke(1.dpToPx(), getColor(R.color.lb_gray_06))
            .start()
        binding.apply {
            leftImage.isVisible = false
            rightImage.isVisible = false
            titleText.setTextColor(getColor(R.color.lb_text_secondary))
        }
    }

    // 可选择（我未选，TA未选）
    private fun setSelectableUiState() {
        // The shape is applied right away rather than posted, since it does not depend on the
        // measured height.
        ShapeAnimator.of(binding.container)
            .applyShape(4)
            .fillColor(getColor(R.color.lb_search_bg_color))
            .stroke(1.dpToPx(), getColor(R.color.lb_white_16))
            .start()
        binding.apply {
            leftImage.isVisible = false
            rightImage.isVisible = false
            titleText.setTextColor(getColor(R.color.lb_text_primary_80))
        }
    }

    // 未选择（我未选，TA未选）
    private fun setIdleUiState() {
        ShapeAnimator.of(binding.container)
            .applyShape(4)
            .fillColor(getColor(R.color.lb_gray_04))
            .stroke(1.dpToPx(), getColor(R.color.lb_white_16))
            .start()
        binding.apply {
            leftImage.isVisible = false
            rightImage.isVisible = false
            titleText.setTextColor(getColor(R.color.lb_text_primary))
        }
    }

}
