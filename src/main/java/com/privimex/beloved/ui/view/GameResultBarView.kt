/*
 * Draws one player's result bar: a nickname, an avatar, a coloured bar whose height lives in
 * barHeight, and a correct/total score text. GameResultBarContainer binds it as the me side or the
 * partner side. The container then drives the height through growBar or createHeightAnimator, and
 * the score through setTotalCount or onCountCompleted.
 */
package com.privimex.beloved.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewGameResultBarBinding
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore

class GameResultBarView : ConstraintLayout {
    val firstLabel: TextView
    val imageView: BorderShapeableImageView
    val firstDivider : View
    val secondLabel : TextView
    val thirdDivider : View
    val secondDivider : View

    var questionCount: Int = 0
    var completedCount: Int = 0

    /**
     * ObjectAnimator sets this by name through the generated setBarHeight. The setter resizes
     * firstDivider by reassigning its layoutParams, so each change requests a new layout.
     */
    var barHeight: Int = ResourceUtils.getDimen(R.dimen.min_bar_height)
        set(value) {
            field = value
            val params = firstDivider.layoutParams
            params.height = value
            firstDivider.layoutParams = params
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val binding = ViewGameResultBarBinding.inflate(LayoutInflater.from(context), this, true)
        firstLabel = binding.leftScore
        imageView = binding.badgeImage
        firstDivider = binding.leftSpace
        secondLabel = binding.rightScore
        thirdDivider = binding.firstSpace
        secondDivider = binding.fourthSpace
    }

    /**
     * The 0, 0 placeholders are replaced by a run from the current height to target plus
     * min_bar_height; for example, from 40 with a target of 532 it runs 40 to 572. No duration is
     * set here.
     */
    fun createHeightAnimator(targetHeight: Int): ObjectAnimator {
        return ObjectAnimator.ofInt(this@GameResultBarView, "barHeight", 0, 0).apply {
            setIntValues(barHeight, targetHeight + ResourceUtils.getDimen(R.dimen.min_bar_height))
        }
    }

    fun onCountCompleted() {
        completedCount++
        refreshResultText()
    }

    /**
     * isMe picks the nickname, avatar loader and background drawables; only the partner side has
     * its border colours changed.
     */
    fun bind(isMe: Boolean, questionCount: Int) {
        firstLabel.text = if (isMe) UserPreferencesStore.getNickname() else UserPreferencesStore.getPartnerNickname()
        if (!isMe) {
            imageView.setInnerBorderColor(ResourceUtils.getColor(R.color.white))
            imageView.setOuterBorderColor(0)
        }

        if (isMe)
            imageView.loadDefaultImage()
        else
            imageView.loadImageOrPlaceholder()

        firstDivider.setBackgroundResource(if (isMe) R.drawable.bg_elements_me else R.drawable.bg_elements_partner)
        thirdDivider.setBackgroundResource(if (isMe) R.drawable.bg_elements_result_me_gradient else R.drawable.bg_elements_result_partner_gradient)
        secondDivider.setBackgroundResource(if (isMe) R.drawable.bg_elements_result_me_gradient else R.drawable.bg_elements_result_partner_gradient)
        this.questionCount = questionCount
    }

    /**
     * Leaves the text unchanged while either count is 0, and clamps the numerator, so 12 completed
     * of 10 shows 10/10.
     */
    fun refreshResultText() {
        if (completedCount > 0 && questionCount > 0) {
            val correctness = completedCount.coerceAtMost(questionCount)
            secondLabel.text = "%s/%s".format(correctness,  questionCount)
        }
    }

    /**
     * Zero or negative amounts are ignored, so the bar never shrinks here.
     */
    fun growBar(add: Int) {
        if (add > 0) barHeight += add
    }

    fun setTotalCount(count: Int) {
        completedCount = count
        refreshResultText()
    }
}
