package com.privimex.beloved.core.recycler.diff

import com.privimex.beloved.bean.response.ChallengeFinishedData

/**
 * Finished challenges are the same item when their ids match; their contents when they are equal.
 */
class ChallengeFinishedDataDiffCallback : SimpleDiffCallback<ChallengeFinishedData>() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList!![oldItemPosition].id == newList!![newItemPosition].id
}
