package com.privimex.beloved.feature.completed.adapter

import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter

/**
 * Adds no behaviour beyond SimpleDiffMultiTypeAdapter.
 */
class DiscussAdapter : SimpleDiffMultiTypeAdapter()
