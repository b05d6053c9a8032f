package com.privimex.beloved.ui.widget.ticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a running count (countdown digits); each new value replaces the text.
 */
class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Shows [text]. The digits are plain text here, so the new value replaces the old one at once
     * whether or not [animate] asks for the rolling change.
     */
    fun setText(text: String, animate: Boolean) {
        setText(text)
    }
}
