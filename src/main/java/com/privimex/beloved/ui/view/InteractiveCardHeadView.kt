/*
 * Inflates its layout binding into itself as a LinearLayout and exposes that binding publicly, so
 * callers reach its child views directly; it adds no behaviour of its own.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.privimex.beloved.databinding.ViewInteractiveCardHeadBinding

class InteractiveCardHeadView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    val binding : ViewInteractiveCardHeadBinding

    init {
        binding = ViewInteractiveCardHeadBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
