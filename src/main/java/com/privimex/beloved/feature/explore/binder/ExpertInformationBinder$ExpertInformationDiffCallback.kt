package com.privimex.beloved.feature.explore.binder

import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import com.privimex.beloved.feature.explore.bean.ExpertItem

/**
 * Uses SimpleDiffCallback's default comparison for ExpertItem and overrides nothing.
 */
class `ExpertInformationBinder$ExpertInformationDiffCallback` : SimpleDiffCallback<ExpertItem>()
