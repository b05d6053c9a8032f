/*
 * Shows a card for an unfinished challenge template. The cover is drawn at half opacity, the views
 * in binding.group are hidden once at creation, and tapping the card passes the bound template to
 * the click callback. A tap does nothing before bindTemplate has run.
 */
package com.privimex.beloved.feature.challenge.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.ColorParser
import app.extensions.loadResourceImage
import app.util.ViewUtils
import com.privimex.beloved.bean.TaggedChallengeTemplate
import com.privimex.beloved.databinding.ItemChallengeCardBinding

class ChallengeNotFinishedViewHolder(binding: ItemChallengeCardBinding, private val onChallengeNotFinishedCardClick: (challengeTemplate: TaggedChallengeTemplate) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        private fun onCardClicked(holder: ChallengeNotFinishedViewHolder, view: View?) {
            holder.taggedChallengeTemplate?.let { holder.onChallengeNotFinishedCardClick(it) }
        }

    }

    private val coverImage = binding.cover.apply { alpha = 0.5f }
    private val descText = binding.descText
    private val labelImage = binding.badge
    private val lockIcon = binding.arrow
    private var taggedChallengeTemplate: TaggedChallengeTemplate? = null

    init {
        ViewUtils.setAllVisibility(View.GONE, binding.group)
        itemView.setOnClickListener { onCardClicked(this@ChallengeNotFinishedViewHolder, it) }
    }

    fun bindTemplate(taggedChallengeTemplate: TaggedChallengeTemplate) {
        this.taggedChallengeTemplate = taggedChallengeTemplate

        // ((image to title) to isFree) to isVip
        taggedChallengeTemplate.let {
            it.image() to it.title() to it.isFree() to it.isVip
        }.let {
            coverImage.loadResourceImage(it.first.first.first, 2131231269)
            // The badge shows unless isFree is true, so a null isFree counts as not free. The lock
            // icon and the styled title appear only when the template is neither free nor VIP.
            ViewUtils.setAllVisibility(if (it.first.second != true) View.VISIBLE else View.GONE, labelImage)
            ViewUtils.setAllVisibility(if (it.first.second != true && it.second.not()) View.VISIBLE else View.GONE, lockIcon)
            descText.text = if (it.first.second != true && it.second.not()) ColorParser.styleText(it.first.first.second, 1) else it.first.first.second
        }
    }

}
