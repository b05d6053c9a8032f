/*
 * Shows a conversation card: the avatar image is loaded once at construction, and setData fills
 * the message text from the card's answer content.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.YourTurnCard
import com.privimex.beloved.bean.getAnswerContent
import com.privimex.beloved.databinding.ViewYourTurnConversationCardBinding
import app.extensions.loadImageOrPlaceholder

@StabilityInferred(parameters = 0)
class YourTurnConversationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewYourTurnConversationCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        // The load takes no card data, so the avatar does not depend on which card is bound.
        binding.avatarImage.loadImageOrPlaceholder()
    }

    fun setData(yourTurnCard: YourTurnCard?) {
        // A null card leaves the previous message text in place rather than clearing it.
        yourTurnCard?.let { card ->
            binding.messageText.text = card.getAnswerContent()
        }
    }
}
