package challenge.memorymuseum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.databinding.ItemChallengeCardBinding
import com.privimex.beloved.feature.challenge.binder.ChallengeFinishedViewHolder
import com.drakeet.multitype.ItemViewBinder

class ChallengeFinishedAdapter(
    private val onChallengeFinishedCardClick: (ChallengeFinishedData) -> Unit
) : ItemViewBinder<ChallengeFinishedData, ChallengeFinishedViewHolder>() {

    override fun onBindViewHolder(holder: ChallengeFinishedViewHolder, item: ChallengeFinishedData) {
        holder.bind(item)
    }

    /**
     * Only the first payload is read. If it is a Bundle, key "a" refreshes only the image and key
     * "b" only the finish time. Both may apply, and a Bundle with neither key changes nothing.
     * Other or empty payloads go to super.onBindViewHolder.
     */
    override fun onBindViewHolder(holder: ChallengeFinishedViewHolder, item: ChallengeFinishedData, payloads: List<Any>) {
        val payload = payloads.getOrNull(0) as? Bundle
        if (payload != null) {
            if (payload.containsKey("a")) {
                holder.updateImage(item)
            }
            if (payload.containsKey("b")) {
                holder.updateFinishTime(item)
            }
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * The click callback is handed to every view holder this adapter creates.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChallengeFinishedViewHolder {
        val binding = ItemChallengeCardBinding.inflate(inflater, parent, false)
        return ChallengeFinishedViewHolder(
            binding = binding, 
            onChallengeFinishedCardClick
        )
    }
}
