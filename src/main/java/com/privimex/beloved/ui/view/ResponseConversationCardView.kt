/*
 * Shows two strings from a response card's answers: the first as a title and the second as a
 * message. Each string is wrapped in the ” and “ marks and cut to its first 12 characters plus "
 * …" when longer. The constructor loads a default avatar and a placeholder thumbnail first.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.ResponseCard
import com.privimex.beloved.bean.getAnswers
import com.privimex.beloved.databinding.ViewResponseConversationCardBinding
import app.extensions.ImageViewExtensions

class ResponseConversationCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding =
        ViewResponseConversationCardBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        ImageViewExtensions.loadDefaultImage(binding.avatarImage)
        ImageViewExtensions.loadImageOrPlaceholder(binding.thumbnailImage)
    }

    fun setData(card: ResponseCard?) {
        // A null card leaves the previous texts unchanged.
        card?.let {
            // The first value of the pair goes to the title and the second to the message.
            getAnswers(it).let { (from, to) ->
                var partnerName = from
                // A 16-character name such as "abcdefghijklmnop" becomes ”abcdefghijkl …“. A name
                // of exactly 12 characters is kept whole.
                if (partnerName.length > 12) {
                    partnerName = "”${partnerName.take(12)} …“"
                } else {
                    partnerName = "”$partnerName“"
                }
                binding.titleText.text = partnerName

                val answer = if (to.length > 12) {
                    "”${to.take(12)} …“"
                } else {
                    "”$to“"
                }

                binding.messageText.text = answer
            }

        }
    }
}
