/*
 * Inflates the quiz answers layout into itself and does nothing else; callers reach its child
 * views through the public binding.
 */
package com.privimex.beloved.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.ViewQuizAnswersBinding

class QuizAnswersView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    // Created and attached during construction, so the child views exist as soon as the
    // constructor returns.
    val binding: ViewQuizAnswersBinding = ViewQuizAnswersBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
