/*
 * Composite row that shows a challenge's difficulty, a progress indicator and the progress as a
 * percentage label, all set together through setRate.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.ViewChallengeRateBinding

class ChallengeRateView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewChallengeRateBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRate(difficulty: Int, progress: Int) {
        this.binding.difficultyView.setDifficulty(difficulty)
        this.binding.progressView.setProgress(progress)
        // The label uses the raw value, so 75 shows as 75%.
        this.binding.valueText.text = "${progress}%"
    }
}
