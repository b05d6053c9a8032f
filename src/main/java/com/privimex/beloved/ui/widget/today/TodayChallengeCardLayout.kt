/*
 * A card row that hands a challenge item to its embedded card view and is itself clickable, with
 * an empty click handler.
 */
package com.privimex.beloved.ui.widget.today

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.ItemTodayChallengeCardBinding
import app.feed.section.TodayNoData

class TodayChallengeCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemTodayChallengeCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Registering a listener makes the whole row clickable, so taps on it are handled here
        // rather than by parent views.
        setOnClickListener { onCardClicked(it) }
    }

    fun setData(challengeData: TodayNoData) {
        val cardView = binding.challengeCardView
        // Both bind calls receive the same object, in this order.
        cardView.bindChallenge(challengeData)
        cardView.bindChallengeData(challengeData)
    }

    // Clicks are consumed without further action
    private fun onCardClicked(view: View) {
    }
}
