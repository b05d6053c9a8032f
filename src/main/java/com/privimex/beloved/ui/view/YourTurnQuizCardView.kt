/*
 * Shows a quiz card whose emoticon and progress bar reflect the partner score passed through
 * setData; the quiz image is loaded once at construction.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.bean.YourTurnCard
import com.privimex.beloved.bean.getPartnerScore
import com.privimex.beloved.databinding.ViewYourTurnQuizCardBinding
import app.extensions.loadImageOrPlaceholder

@StabilityInferred(parameters = 0)
class YourTurnQuizCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewYourTurnQuizCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.quizImage.loadImageOrPlaceholder()
    }

    fun setData(yourTurnCard: YourTurnCard?) {
        yourTurnCard?.let { card ->
            val score = card.getPartnerScore()
            // Scores below 3 pick the sad icon, exactly 3 the neutral one and anything else the
            // happy one, so 2.5 is sad and 3.5 happy; NaN fails both tests and ends up happy.
            val emoticon = when {
                score < 3 -> R.drawable.ic_quiz_emoticon_sad
                score == 3f -> R.drawable.ic_quiz_emoticon_neutral
                else -> R.drawable.ic_quiz_emoticon_happy
            }
            binding.iconImage.setImageResource(emoticon)
            // toInt truncates, so a score of 3.7 sets progress 3.
            binding.progressBar.progress = score.toInt()
        }
    }
}
