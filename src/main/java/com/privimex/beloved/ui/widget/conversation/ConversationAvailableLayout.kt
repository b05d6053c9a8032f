/*
 * Wraps the conversation-available layout as a ConstraintLayout that inflates it into itself and
 * exposes the binding for callers to fill in, with no state or behaviour of its own.
 */
package com.privimex.beloved.ui.widget.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.LayoutConversationAvailableBinding

@Suppress("unused")
class ConversationAvailableLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding = LayoutConversationAvailableBinding.inflate(LayoutInflater.from(context), this, true)

}
