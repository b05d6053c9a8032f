/*
 * Shows one museum image with an optional heart-fence overlay and reports a count of 1, so the
 * adapter schedules a single page event when the holder attaches.
 */
package com.privimex.beloved.feature.challenge.binder

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumImageBinding
import com.privimex.beloved.ui.view.ChallengeMemoryMuseumImageView
import challenge.memorymuseum.MemoryMuseumCountable

@StabilityInferred(parameters = 0)
class ChallengeMemoryMuseumImageViewHolder(binding: ItemChallengeMemoryMuseumImageBinding) : RecyclerView.ViewHolder(binding.root), MemoryMuseumCountable {
    val imageView: ChallengeMemoryMuseumImageView = binding.imageView
    val fenceView: AppCompatImageView = binding.overlayImage

    override fun count(): Int = 1

    fun bind(imageUrl: String) {
        // The mode below is read only after loadImage has been called on the same view.
        imageView.loadImage(imageUrl)
        // The fence overlay depends on the image view's current mode
        when (imageView.mCurrentMode) {
            // Modes 2 and 3 pick different fence drawables; any other mode clears the overlay so a
            // recycled holder does not keep a previous fence.
            2 -> fenceView.setImageResource(R.drawable.pic_heart_fence2)
            3 -> fenceView.setImageResource(R.drawable.pic_heart_fence1)
            else -> fenceView.setImageDrawable(null)
        }
    }
}
