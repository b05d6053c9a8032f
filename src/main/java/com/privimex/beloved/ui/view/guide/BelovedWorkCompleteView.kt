/*
 * A LinearLayout that only forces horizontal orientation at construction, so its children, from
 * XML or code, line up in a row.
 */
package com.privimex.beloved.ui.view.guide

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BelovedWorkCompleteView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
) {

    init {
        orientation = HORIZONTAL
    }
}
