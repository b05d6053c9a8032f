package com.privimex.beloved.ui.widget.today

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.feed.section.TodayNoData
import com.privimex.beloved.R

/**
 * The Today tab's challenge card. TodayNoData carries no challenge of its own, so the card shows
 * its title and keeps the bound item as its tag.
 */
class TodayChallengeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun bindChallenge(data: TodayNoData) {
        text = context.getString(R.string.challenge_card_title)
    }

    fun bindChallengeData(data: TodayNoData) {
        tag = data
    }
}
