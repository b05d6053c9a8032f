/*
 * Fills the head row of the memory museum list with both partners' nicknames from
 * UserPreferencesStore, their small and large avatars, and the first museum image. It reports a
 * count of -1, which ChallengeMemoryMuseumAdapter treats as the signal to reset its page counter
 * to 1 and post that page's event.
 */
package com.privimex.beloved.feature.challenge.binder

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumHeadBinding
import com.privimex.beloved.ui.view.ChallengeMemoryMuseumImageView
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import challenge.memorymuseum.MemoryMuseumCountable
import app.preferences.UserPreferencesStore

@StabilityInferred(parameters = 0)
class ChallengeMemoryMuseumHeadViewHolder(binding: ItemChallengeMemoryMuseumHeadBinding) : RecyclerView.ViewHolder(binding.root), MemoryMuseumCountable {
    val meNickname: TextView = binding.subtitleText
    val partnerNickname: TextView = binding.titleText
    val meSmallAvatar: ImageView = binding.borderImage
    val partnerSmallAvatar: ImageView = binding.thumbImage
    val meLargeAvatar: ImageView = binding.avatarImage
    val partnerLargeAvatar: ImageView = binding.ringImage
    val firstImageView: ChallengeMemoryMuseumImageView = binding.imageView
    /**
     * Kept from the last bind; nothing in this holder reads it back.
     */
    var firstImageUrl: String? = null

    override fun count(): Int = -1

    fun bind(imageUrl: String?) {
        firstImageUrl = imageUrl
        meNickname.text = UserPreferencesStore.getNickname()
        partnerNickname.text = UserPreferencesStore.getPartnerNickname()
        meSmallAvatar.loadDefaultImage()
        partnerSmallAvatar.loadImageOrPlaceholder()
        meLargeAvatar.loadDefaultImage()
        partnerLargeAvatar.loadImageOrPlaceholder()
        when {
            // A null or blank URL goes to the placeholder-loading call with a fixed resource id
            // instead of to loadImage.
            imageUrl.isNullOrBlank() -> firstImageView.loadImageWithPlaceholder(imageUrl, 2131231402)
            else -> firstImageView.loadImage(imageUrl)
        }
    }
}
