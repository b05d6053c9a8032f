/*
 * Shows a quiz answer's level as a styled progress bar with a matching face icon. Construction
 * inflates the layout, reads mode and maxValue from XML attributes, then styles the bar; setData
 * later sets the bar's progress and picks the face. Mode 1, the default, selects one color pair
 * and any other mode selects the other. maxValue, default 5, is both passed to the bar and used as
 * the upper limit in setData.
 */
package com.privimex.beloved.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewQuizAnswerProgressBinding
import app.extensions.ResourceUtils

class QuizAnswersProgressView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    companion object

    private val binding: ViewQuizAnswerProgressBinding
    // A value of 1 selects the first color pair in updateProgressBar; any other value selects the
    // second.
    private var mode: Int = 1
    // The largest level setData accepts; it is also handed to the progress bar's style.
    private var maxValue: Float = 5f

    private fun refresh() {
        updateProgressBar()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuizAnswersProgressView)
        try {
            // Attributes are read by position: index 0 is mode and index 1 is maxValue, with
            // defaults of 1 and 5 when absent.
            mode = typedArray.getInt(0, 1)
            maxValue = typedArray.getFloat(1, 5f)
        } finally {
            typedArray.recycle()
        }
    }

    fun isModeOne(): Boolean = mode == 1

    private fun setFaceUI(progress: Float?) {
        progress ?: return

        // Only exact values 1 to 4 get their own face; anything else, such as 2.5 or 5, shows the
        // level 5 face.
        val drawable = when (progress) {
            1f -> R.drawable.ic_edit_quiz_answer_face_level_1
            2f -> R.drawable.ic_edit_quiz_answer_face_level_2
            3f -> R.drawable.ic_edit_quiz_answer_face_level_3
            4f -> R.drawable.ic_edit_quiz_answer_face_level_4
            else -> R.drawable.ic_edit_quiz_answer_face_level_5
        }
        binding.icon.setImageResource(drawable)
    }

    fun updateProgressBar() {
        val ctx = context ?: return
        val (primary, secondary) =
            if (isModeOne()) {
                Pair(ctx.getColor(R.color.fdfbfd_d42c91), ctx.getColor(R.color.eebcd2_eda7c3))
            } else {
                Pair(ctx.getColor(R.color.e8eefd_5f8af6), ctx.getColor(R.color.b8cbfa_b8cbfa))
            }
        // Same color pairs as QuizResultProgressView, but different integer arguments and dp
        // sizes.
        binding.progressBar.applyStyle(
            primary,
            secondary,
            360,
            -90,
            ResourceUtils.dpToPx(7f, ctx),
            ResourceUtils.dpToPx(18f, ctx),
            maxValue
        )
    }

    private fun setProgress(progress: Float?) {
        progress?.let { binding.progressBar.setProgress(it) }
    }

    fun setData(progressLevel: Float?) {
        progressLevel ?: return
        // Levels above maxValue are ignored, and so is NaN, because the comparison is false for
        // it.
        if (!(progressLevel <= maxValue)) return

        val actualProgress =
            when {
                // Zero or negative levels are shown as 5, so 0 draws the bar at 5 with the level 5
                // face.
                progressLevel <= 0f -> 5f
                else -> progressLevel
            }

        setProgress(actualProgress)
        setFaceUI(actualProgress)
    }

    init {
        val inflater = LayoutInflater.from(context)
        // The binding must exist before refresh, and readAttributes must run before refresh so the
        // bar gets the XML maxValue.
        binding = ViewQuizAnswerProgressBinding.inflate(inflater, this, true)
        readAttributes(attrs)
        refresh()
    }
}
