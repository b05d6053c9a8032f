/*
 * Renders an interactive card in one of two modes, chosen in setCard. If the card has a bgResId,
 * the footer layout shows that drawable as a thumbnail. Otherwise the content layout is filled by
 * bindCard, which picks the icon, label and label color from the content type, loads the
 * background URL, and decides which text views show the tag name and content.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.databinding.ViewPremium04CardBinding
import app.extensions.ImageViewExtensions
import app.extensions.ResourceUtils

class Premium04CardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {


    private val binding = ViewPremium04CardBinding.inflate(LayoutInflater.from(context), this, true)

    private val background = binding.cover
    private val foreground = binding.foreground
    private val icon = binding.icon
    private val title = binding.titleText
    private val unlockText = binding.footerText
    private val contentText = binding.subtitleText
    private val descText = binding.valueText
    private lateinit var mInteractiveCard: InteractiveCard

    fun bindCard(card: InteractiveCard) {
        // Types 2, 4 and 5 get their own icon, label and color. Type 1 and any other value fall
        // through to the question set.
        val (iconResId, labelStringId, colorId) = when (card.contentType) {
            2 -> Triple(R.drawable.ic_game_box, R.string.unknown_game_tag, R.color.colorGame)
            4 -> Triple(R.drawable.ic_sparkles, R.string.something_else_tag, R.color.colorSomethingElse)
            5 -> Triple(R.drawable.ic_anniversary_fill, R.string.milestone_tag, R.color.colorAnniversary)
            else -> Triple(R.drawable.ic_question, R.string.unknow_question_tag, R.color.colorQuestion)
        }

        icon.setImageResource(iconResId)

        title.text = ResourceUtils.getString2(labelStringId)
        title.setTextColor(ResourceUtils.getColor(colorId))

        foreground.setContentType(card.contentType)

        ImageViewExtensions.loadImage(background, card.backgroundUrl)

        // QUESTION
        if (card.contentType == 1) {
            contentText.maxLines = 3
            descText.maxLines = 1
        } else {
            contentText.maxLines = 1
            descText.maxLines = 2
        }

        // Every text view is hidden first, so a view that is reused for a new card never keeps a
        // previous card's visible text.
        contentText.visibility = View.GONE
        descText.visibility = View.GONE

        unlockText.visibility = View.GONE

        // With blank or null content, only the footer text shows the tag name. Otherwise the tag
        // name goes above and the content below.
        if (card.content.isNullOrBlank()) {
            unlockText.text = card.tagName
            unlockText.visibility = View.VISIBLE
        } else {
            contentText.visibility = View.VISIBLE
            contentText.text = card.tagName
            descText.visibility = View.VISIBLE
            descText.text = card.content
        }
    }


    fun setCard(interactiveCard: InteractiveCard) {
        this.mInteractiveCard = interactiveCard
        val bgResId = interactiveCard.bgResId
        // A non-null bgResId skips bindCard entirely, so none of the content views are updated.
        if (bgResId != null) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.thumbnail.setImageResource(bgResId)
        } else {
            binding.footerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            bindCard(interactiveCard)
        }
    }
}
