/*
 * Binds ChallengeMemoryMuseumImageClusterData to its view holder by passing the item's imageUrls
 * in a single call, and creates holders from an inflated cluster layout.
 */
package challenge.memorymuseum

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumImageClusterBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeMemoryMuseumImageClusterViewHolder
import com.drakeet.multitype.ItemViewBinder

class ChallengeMemoryMuseumImageClusterAdapter :
    ItemViewBinder<ChallengeMemoryMuseumImageClusterData, ChallengeMemoryMuseumImageClusterViewHolder>() {

    override fun onBindViewHolder(
        holder: ChallengeMemoryMuseumImageClusterViewHolder,
        item: ChallengeMemoryMuseumImageClusterData
    ) {
        // The whole imageUrls value goes to the holder in one call; no splitting happens here.
        holder.bind(item.imageUrls)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ChallengeMemoryMuseumImageClusterViewHolder {
        // attachToParent is false, because the RecyclerView attaches item views itself.
        val binding = ItemChallengeMemoryMuseumImageClusterBinding.inflate(
            inflater, 
            parent, 
            false
        )
        return ChallengeMemoryMuseumImageClusterViewHolder(binding)
    }
}
