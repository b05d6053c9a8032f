/*
 * Declares an adapter that takes all of its behavior from SimpleDiffMultiTypeAdapter and adds
 * nothing.
 */
package com.privimex.beloved.feature.explore.adapter

import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter

class ExploreTagAdapter : SimpleDiffMultiTypeAdapter()
