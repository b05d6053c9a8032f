/*
 * Binds ChallengeMemoryMuseumTailData to its view holder by passing finishedCount and totalCount,
 * and creates holders from an inflated tail layout.
 */
package challenge.memorymuseum

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumTailBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeMemoryMuseumTailViewHolder
import com.drakeet.multitype.ItemViewBinder

class ChallengeMemoryMuseumTailAdapter : ItemViewBinder<ChallengeMemoryMuseumTailData, ChallengeMemoryMuseumTailViewHolder>() {

    override fun onBindViewHolder(holder: ChallengeMemoryMuseumTailViewHolder, item: ChallengeMemoryMuseumTailData) {
        // The finished count comes first, then the total; swapping them would silently mix up the
        // two counts.
        holder.bind(item.finishedCount, item.totalCount)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChallengeMemoryMuseumTailViewHolder {
        // Inflated unattached; the RecyclerView attaches it.
        val binding = ItemChallengeMemoryMuseumTailBinding.inflate(
            inflater, 
            parent, 
            false
        )
        return ChallengeMemoryMuseumTailViewHolder(binding)
    }
}
