package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Several memory-museum images stacked in one column, one framed [ChallengeMemoryMuseumImageView]
 * per url, each with a frame mode of its own.
 */
class ChallengeMemoryMuseumImageClusterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces the shown images, so a rebind never stacks them.
     */
    fun setImageUrls(imageUrls: List<String>) {
        removeAllViews()
        for (url in imageUrls) {
            // Mode 1, like a missing mode attribute, picks a random frame.
            val imageView = ChallengeMemoryMuseumImageView(context, 1)
            addView(imageView)
            imageView.loadImage(url)
        }
    }
}
