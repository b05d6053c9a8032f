/*
 * Challenge card list adapter that adds nothing to SimpleDiffMultiTypeAdapter except supplying
 * ChallengeCardListDiffCallback to compute list diffs.
 */
package com.privimex.beloved.feature.challenge.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter
import com.privimex.beloved.core.recycler.diff.ChallengeCardListDiffCallback

@StabilityInferred(parameters = 0)
class ChallengeCardAdapter : SimpleDiffMultiTypeAdapter(ChallengeCardListDiffCallback())
