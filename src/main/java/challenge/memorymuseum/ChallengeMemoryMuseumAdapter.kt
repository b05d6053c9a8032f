/*
 * Binds ChallengeMemoryMuseumData to a view holder for a multi-type list. A full bind stores the
 * data, binds the challenge items and refreshes the count text, in that order; the payload path
 * repeats only the first and last steps. Holders are built from an inflated item layout that is
 * not attached to its parent.
 */
package challenge.memorymuseum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeMemoryMuseumViewHolder
import com.drakeet.multitype.ItemViewBinder

class ChallengeMemoryMuseumAdapter() : ItemViewBinder<ChallengeMemoryMuseumData, ChallengeMemoryMuseumViewHolder>() {

    override fun onBindViewHolder(holder: ChallengeMemoryMuseumViewHolder, item: ChallengeMemoryMuseumData) {
        // Data is stored first because the next two calls take no arguments and rely on it.
        holder.setChallengeData(item)
        holder.bindChallengeItems()
        holder.updateCountText()
    }

    override fun onBindViewHolder(holder: ChallengeMemoryMuseumViewHolder, item: ChallengeMemoryMuseumData, payloads: List<Any>) {
        val payload = payloads.getOrNull(0) as? Bundle
        // Payload key "c" refreshes the stored data and count text without rebinding the items.
        // Anything else falls back to super.onBindViewHolder.
        if (payload != null && payload.containsKey("c")) {
            holder.setChallengeData(item)
            holder.updateCountText()
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChallengeMemoryMuseumViewHolder {
        val binding = ItemChallengeMemoryMuseumBinding.inflate(inflater, parent, false)
        return ChallengeMemoryMuseumViewHolder(binding)
    }
}
