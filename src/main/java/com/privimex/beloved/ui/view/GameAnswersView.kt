package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.privimex.beloved.databinding.ViewGameAnswersBinding

class GameAnswersView(
    context: Context, attrs: AttributeSet?
) : ShadowFrameLayout(context, attrs) {

    val binding = ViewGameAnswersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Relative to the first (left) answer view's parent. Reads 0 until layout has run.
     */
    val answerResultViewTop get() = binding.left.top

    constructor(context: Context) : this(context, null)

}
