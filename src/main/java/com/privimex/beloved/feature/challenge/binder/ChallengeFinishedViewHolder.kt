/*
 * Binds a finished challenge to a card row: title text, image, and a finish-date group that shows
 * only for a positive finish time. bind stores the item and fills everything, while
 * updateFinishTime and updateImage each refresh one part. Both update methods also replace the
 * stored item, so a tap on the row always passes the most recently supplied data to
 * onChallengeFinishedCardClick.
 */
package com.privimex.beloved.feature.challenge.binder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatImageView
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.databinding.ItemChallengeCardBinding
import app.extensions.loadResourceImage
import app.util.TimeFormats
import app.util.ViewUtils

@StabilityInferred(parameters = 0)
class ChallengeFinishedViewHolder(
    binding: ItemChallengeCardBinding,
    val onChallengeFinishedCardClick: (ChallengeFinishedData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val icon: AppCompatImageView = binding.icon
    val desc: AppCompatTextView = binding.descText
    val date: AppCompatTextView = binding.titleText
    val finishGroup: Group = binding.group
    lateinit var challengeFinishedData: ChallengeFinishedData

    init {
        // The group starts visible; bindFinishTime later hides it when there is no positive finish
        // time.
        ViewUtils.setAllVisibility(View.VISIBLE, binding.group)
        itemView.setOnClickListener(::handleItemClick)
    }

    private fun handleItemClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Taps before the first bind are ignored because the lateinit field is still unset.
        if (::challengeFinishedData.isInitialized) onChallengeFinishedCardClick(challengeFinishedData)
    }

    fun bind(challengeFinishedData: ChallengeFinishedData) {
        this.challengeFinishedData = challengeFinishedData
        desc.text = challengeFinishedData.challenge?.title
        bindImage(challengeFinishedData)
        bindFinishTime(challengeFinishedData)
    }

    fun bindImage(data: ChallengeFinishedData) {
        icon.loadResourceImage(data.image, R.drawable.pic_holder)
    }

    fun bindFinishTime(data: ChallengeFinishedData) {
        // A null finishTime counts as 0, so null and non-positive values both hide the group and
        // leave the date text unchanged; a positive value is scaled by 1000 to milliseconds and
        // formatted day-month-year.
        val finishTime = data.finishTime ?: 0
        ViewUtils.setAllVisibility(if (finishTime > 0) View.VISIBLE else View.GONE, finishGroup)
        if (finishTime > 0) date.text = TimeFormats.formatDayMonthYearUpper(finishTime * 1000L)
    }

    fun updateFinishTime(challengeFinishedData: ChallengeFinishedData) {
        this.challengeFinishedData = challengeFinishedData
        bindFinishTime(challengeFinishedData)
    }

    fun updateImage(challengeFinishedData: ChallengeFinishedData) {
        this.challengeFinishedData = challengeFinishedData
        bindImage(challengeFinishedData)
    }
}
