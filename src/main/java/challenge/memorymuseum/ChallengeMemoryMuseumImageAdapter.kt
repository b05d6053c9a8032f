/*
 * Binds ChallengeMemoryMuseumImageData to its view holder by passing on only the item's imageUrl,
 * and creates holders from an inflated image layout.
 */
package challenge.memorymuseum

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumImageBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeMemoryMuseumImageViewHolder
import com.drakeet.multitype.ItemViewBinder

class ChallengeMemoryMuseumImageAdapter : ItemViewBinder<ChallengeMemoryMuseumImageData, ChallengeMemoryMuseumImageViewHolder>() {

    override fun onBindViewHolder(holder: ChallengeMemoryMuseumImageViewHolder, item: ChallengeMemoryMuseumImageData) {
        // Only imageUrl reaches the holder; the item itself is not kept.
        holder.bind(item.imageUrl)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChallengeMemoryMuseumImageViewHolder {
        // Not attached to the parent here; the RecyclerView adds the view when it lays it out.
        val binding = ItemChallengeMemoryMuseumImageBinding.inflate(
            inflater, 
            parent, 
            false
        )
        return ChallengeMemoryMuseumImageViewHolder(binding)
    }
}
