/*
 * Shows a group of museum images in one cluster view and reports how many images it holds, so the
 * adapter schedules one page event per image.
 */
package com.privimex.beloved.feature.challenge.binder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumImageClusterBinding
import com.privimex.beloved.ui.view.ChallengeMemoryMuseumImageClusterView
import challenge.memorymuseum.MemoryMuseumCountable

@StabilityInferred(parameters = 0)
class ChallengeMemoryMuseumImageClusterViewHolder(binding: ItemChallengeMemoryMuseumImageClusterBinding) : RecyclerView.ViewHolder(binding.root), MemoryMuseumCountable {
    val clusterView: ChallengeMemoryMuseumImageClusterView = binding.clusterView
    var imageUrls: List<String>? = null

    /**
     * Before the first bind imageUrls is null, giving 0, for which the adapter schedules no
     * events.
     */
    override fun count(): Int = imageUrls?.size ?: 0

    fun bind(imageUrlList: List<String>) {
        imageUrls = imageUrlList
        clusterView.setImageUrls(imageUrlList)
    }
}
