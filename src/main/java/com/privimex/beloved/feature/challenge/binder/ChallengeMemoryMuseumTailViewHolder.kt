/*
 * Shows the finished and total challenge counts at the end of the memory museum list and reports
 * -2, which makes the adapter reset its page counter to 0.
 */
package com.privimex.beloved.feature.challenge.binder

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumTailBinding
import challenge.memorymuseum.MemoryMuseumCountable

@StabilityInferred(parameters = 0)
class ChallengeMemoryMuseumTailViewHolder(binding: ItemChallengeMemoryMuseumTailBinding) : RecyclerView.ViewHolder(binding.root), MemoryMuseumCountable {
    val finishedCountView: TextView = binding.subtitleText
    val totalCountView: TextView = binding.titleText

    override fun count(): Int = -2

    fun bind(finishedCount: Int, totalCount: Int) {
        // For finishedCount 7 and totalCount 12 the two views read 7 and /12.
        finishedCountView.text = String.format("%s", finishedCount)
        totalCountView.text = String.format("/%s", totalCount)
    }
}
