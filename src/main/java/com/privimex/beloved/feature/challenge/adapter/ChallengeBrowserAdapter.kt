/*
 * Displays finished challenges in a RecyclerView list and diffs updates through
 * ChallengeFinishedDataDiffCallback. onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder hands the item at that position to ViewHolder.bind, which stores it and fills
 * the title, description, rate view, image and optional finish date. Taps on the row container go
 * to a handler that does nothing, while taps on the circle open ChallengeEditDialog for the bound
 * item in the hosting FragmentActivity.
 */
package com.privimex.beloved.feature.challenge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.ChallengeFinishedDataDiffCallback
import com.privimex.beloved.databinding.ItemChallengeBrowserBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.challenge.ChallengeEditDialog
import app.extensions.loadResourceImage
import app.util.TimeFormats
import app.util.ViewUtils

@StabilityInferred(parameters = 0)
class ChallengeBrowserAdapter : SimpleDiffAdapter<ChallengeFinishedData, ChallengeBrowserAdapter.ViewHolder>(ChallengeFinishedDataDiffCallback()) {
    @StabilityInferred(parameters = 0)
    class ViewHolder(val viewBinding: ItemChallengeBrowserBinding) : RecyclerView.ViewHolder(viewBinding.root), View.OnClickListener {
        /**
         * Set on each bind and read by showEditDialog; it stays uninitialised until the first
         * bind, so readers must check isInitialized.
         */
        lateinit var challengeFinishedData: ChallengeFinishedData

        init {
            viewBinding.container.setOnClickListener(this)
            viewBinding.circle.setOnClickListener(this)
        }

        fun onPrimaryActionClick() {
            // Nothing
        }

        fun showEditDialog() {
            val activity = itemView.getFragmentActivity()
            when {
                // Opens the dialog only when the view sits inside a FragmentActivity and an item
                // has been bound; otherwise the click is ignored.
                activity != null && ::challengeFinishedData.isInitialized -> {
                    ChallengeEditDialog.showFinished(activity.supportFragmentManager, challengeFinishedData)
                }
            }
        }

        fun bind(challengeFinishedData: ChallengeFinishedData) {
            this.challengeFinishedData = challengeFinishedData
            viewBinding.labelText.text = challengeFinishedData.challenge?.title
            viewBinding.subtitleText.text = challengeFinishedData.challenge?.desc
            // A missing challenge or missing fields fall back to 0 for both values passed to the
            // rate view.
            val difficulty = challengeFinishedData.challenge?.difficulty ?: 0
            val finishingRate = challengeFinishedData.challenge?.finishingRate ?: 0
            viewBinding.rateView.setRate(difficulty, finishingRate)
            viewBinding.image.loadResourceImage(challengeFinishedData.image, R.drawable.pic_holder)
            val finishTime = challengeFinishedData.finishTime
            val date = when {
                finishTime != null -> {
                    val format = BelovedApplication.requireInstance().getString(R.string.lb_challenge_finish_time)
                    // finishTime is multiplied by 1000 to get milliseconds, and the Long literal
                    // keeps the product in Long; the formatted date is inserted into the localized
                    // lb_challenge_finish_time template.
                    String.format(format, TimeFormats.formatMonthDayYearUpper(finishTime * 1000L))
                }
                else -> ""
            }
            when {
                // A null finishTime yields an empty date, which hides titleText; the else branch
                // must make it visible again because a recycled holder may have hidden it.
                date.isEmpty() -> ViewUtils.setAllVisibility(View.GONE, viewBinding.titleText)
                else -> {
                    ViewUtils.setAllVisibility(View.VISIBLE, viewBinding.titleText)
                    viewBinding.titleText.text = date
                }
            }
        }

        override fun onClick(v: View?) {
            when (v) {
                viewBinding.container -> onPrimaryActionClick()
                // Both listeners registered in init route here, and comparing v against the bound
                // views picks the action.
                viewBinding.circle -> showEditDialog()
            }
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws if items is null, so binding assumes the adapter has been given a list.
        val data = items!![position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemChallengeBrowserBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
