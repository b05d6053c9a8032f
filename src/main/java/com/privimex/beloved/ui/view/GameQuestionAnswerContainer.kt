/*
 * Shows up to as many answer choices as the inflated option layout has child views, each child
 * being a CheckedTextView. setOptions fills and resets the children, and a click checks and bolds
 * the tapped one. The click then disables every child and reports the matching option to
 * onAnswerSelectedListener, so only one answer can be picked per question.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.util.ViewUtils
import com.privimex.beloved.bean.GameQuestionOption
import com.privimex.beloved.databinding.ViewGameQuestionAnswerContainerBinding

class GameQuestionAnswerContainer(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val container = ViewGameQuestionAnswerContainerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).answerOptionLayout

    private var options: List<GameQuestionOption>? = null

    var onAnswerSelectedListener: ((GameQuestionOption) -> Unit)? = null

    fun setOptions(options: List<GameQuestionOption>?) {
        // Example: with 4 child views, a list of 6 options keeps the first 4, and a null list
        // becomes empty, which hides every child.
        this.options = options?.takeIf { it.size > container.childCount }?.subList(0, container.childCount) ?: options ?: emptyList()
        container.children.forEachIndexed { index, view ->
            if (view !is CheckedTextView) return@forEachIndexed
            // Enabled state, check mark and bold text are reset so that a selection from the
            // previous question does not carry over.
            view.isEnabled = true
            view.isChecked = false
            view.paint.isFakeBoldText = false
            if (index < this.options!!.size) {
                view.text = this.options!![index].content
                ViewUtils.setAllVisibility(View.VISIBLE, view)
                view.setOnClickListener(this)
            } else {
                ViewUtils.setAllVisibility(View.GONE, view)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v !is CheckedTextView) return

        v.isChecked = true
        v.paint.isFakeBoldText = true

        // The tapped view's position among the children selects the option. If no option matches,
        // the view stays checked but the children stay enabled and no callback fires.
        options!!.getOrNull(container.children.indexOf(v))?.let {
            container.children.forEach { view -> view.isEnabled = false }
            onAnswerSelectedListener?.invoke(it)
        }
    }
}
