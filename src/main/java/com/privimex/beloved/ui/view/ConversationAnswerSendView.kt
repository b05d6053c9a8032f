/*
 * A chat row for a sent answer that shows the given time and message text and loads the default
 * avatar image. Callers set its content through bindAnswer after inflation.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.extensions.loadDefaultImage
import com.privimex.beloved.databinding.ViewConversationAnswerSendBinding

class ConversationAnswerSendView(
    context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private val binding = ViewConversationAnswerSendBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context?) : this(context, null)

    /**
     * Each call overwrites all three views, so a recycled row keeps nothing from its previous
     * binding.
     */
    fun bindAnswer(time: String, content: String) {
        binding.timeText.text = time
        binding.messageText.text = content
        binding.avatar.loadDefaultImage()
    }
}
