package challenge.memorymuseum

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumImageBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeMemoryMuseumImageViewHolder
import q6.c_2

class ChallengeMemoryMuseumImageAdapter : c_2<ChallengeMemoryMuseumImageData, ChallengeMemoryMuseumImageViewHolder>() {

    override fun b(holder: ChallengeMemoryMuseumImageViewHolder, item: ChallengeMemoryMuseumImageData) {
        // Each item binds a single imageUrl, unlike the cluster adapter's list.
        holder.bind(item.imageUrl)
    }

    override fun j(inflater: LayoutInflater, parent: ViewGroup): ChallengeMemoryMuseumImageViewHolder {
        // attachToRoot is false, so the list, not the inflater, attaches the view.
        val binding = ItemChallengeMemoryMuseumImageBinding.inflate(
            inflater, 
            parent, 
            false
        )
        return ChallengeMemoryMuseumImageViewHolder(binding)
    }
}
