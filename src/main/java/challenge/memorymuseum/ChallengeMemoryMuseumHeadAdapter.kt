/*
 * Binds ChallengeMemoryMuseumHeadData to its view holder by passing on only the item's imageUrl,
 * and creates holders from an inflated head layout.
 */
package challenge.memorymuseum

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumHeadBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeMemoryMuseumHeadViewHolder
import com.drakeet.multitype.ItemViewBinder

class ChallengeMemoryMuseumHeadAdapter : ItemViewBinder<ChallengeMemoryMuseumHeadData, ChallengeMemoryMuseumHeadViewHolder>() {

    override fun onBindViewHolder(holder: ChallengeMemoryMuseumHeadViewHolder, item: ChallengeMemoryMuseumHeadData) {
        // A null imageUrl is passed through unchanged.
        holder.bind(item.imageUrl)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChallengeMemoryMuseumHeadViewHolder {
        // Inflated with attachToParent false, because the RecyclerView attaches the item view
        // itself.
        val binding = ItemChallengeMemoryMuseumHeadBinding.inflate(
            inflater, 
            parent, 
            false
        )
        return ChallengeMemoryMuseumHeadViewHolder(binding)
    }
}
