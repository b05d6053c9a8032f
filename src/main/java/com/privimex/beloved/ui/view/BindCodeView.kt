package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the pairing code a partner types in, its characters spaced apart so each reads on its own.
 */
class BindCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setBindCode(code: String?) {
        text = code.orEmpty().toCharArray().joinToString(" ")
    }
}
