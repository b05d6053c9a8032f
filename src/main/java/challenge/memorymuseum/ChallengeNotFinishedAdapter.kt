/*
 * Binds TaggedChallengeTemplate items to card view holders that share the card layout used for
 * finished challenges, and hands each holder the click callback given to this adapter's
 * constructor.
 */
package challenge.memorymuseum

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.bean.TaggedChallengeTemplate
import com.privimex.beloved.databinding.ItemChallengeCardBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeNotFinishedViewHolder
import com.drakeet.multitype.ItemViewBinder

class ChallengeNotFinishedAdapter(
    private val onChallengeNotFinishedCardClick: (TaggedChallengeTemplate) -> Unit
) : ItemViewBinder<TaggedChallengeTemplate, ChallengeNotFinishedViewHolder>() {

    override fun onBindViewHolder(holder: ChallengeNotFinishedViewHolder, item: TaggedChallengeTemplate) {
        // Full bind only; this adapter has no payload override.
        holder.bindTemplate(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChallengeNotFinishedViewHolder {
        val binding = ItemChallengeCardBinding.inflate(inflater, parent, false)
        // The same callback instance goes to every holder this adapter creates.
        return ChallengeNotFinishedViewHolder(
            binding = binding, 
            onChallengeNotFinishedCardClick
        )
    }
}
