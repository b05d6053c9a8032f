/*
 * Hosts a set of QuizQuestionLayout answer rows and reports the chosen one as a number.
 * resetAnswers makes each row visible, enabled, unchecked and clickable. A click checks that row,
 * disables every child and passes the answer's position, counted from the bottom, to the
 * registered callback. Rows get this container as their click listener only in resetAnswers, so it
 * must run before answers respond and again to allow a new choice.
 */
package com.privimex.beloved.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.privimex.beloved.databinding.ViewQuizQuestionAnswerContainerBinding
import com.privimex.beloved.ui.widget.quiz.QuizQuestionLayout
import app.util.ViewUtils

class QuizQuestionAnswerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val layout: ConstraintLayout =
        ViewQuizQuestionAnswerContainerBinding.inflate(LayoutInflater.from(context), this, true).container
    private var onAnswerSelected: ((Int) -> Unit)? = null

    fun resetAnswers() {
        layout.children.forEachIndexed { _, view ->
            if (view is QuizQuestionLayout) {
                // Re-enables rows that onClick disabled; only QuizQuestionLayout children are
                // reset, and other children stay as they are.
                view.isEnabled = true
                view.setChecked(false)
                ViewUtils.setAllVisibility(View.VISIBLE, view)
                view.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v is QuizQuestionLayout) {
            v.setChecked(true)
            // Disabling all children blocks a second answer until resetAnswers is called.
            layout.children.forEach { child ->
                child.isEnabled = false
            }
            // answers are numbered from the last child upwards
            val max = layout.children.count()
            val cur = layout.children.indexOf(v)
            // With 5 children, the first child gives 5 and the last gives 1; Math.max keeps the
            // reported value at least 1.
            val pos = (max - cur)
            onAnswerSelected?.invoke(Math.max(1, pos))
        }
    }

    /**
     * Passing null stops answers from being reported.
     */
    fun setOnAnswerSelectedListener(listener: ((Int) -> Unit)?) {
        onAnswerSelected = listener
    }
}
