/*
 * Shows the first question of a couple exercise as a list of options and reflects both partners'
 * answers on them. setData picks the question, writes a numeric uiState into each option and
 * enables or disables selection. It then hands the options to the adapter; these are the same
 * codes ExerciseCoupleView.setData switches on. Option clicks from the adapter pass through
 * dispatchOptionSelected to whichever callback setCallback last stored.
 */
package com.privimex.beloved.ui.widget.expert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.privimex.beloved.R
import com.privimex.beloved.bean.exercise.ExerciseQuestionOption
import com.privimex.beloved.bean.exercise.getAnswerId
import com.privimex.beloved.bean.exercise.hasAnswer
import com.privimex.beloved.bean.response.exercise.ExerciseInfoResponse
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.LayoutExerciseCoupleBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.exercise.adapter.ExerciseCoupleSingleAdapter
import app.extensions.dpToPx

class ExerciseCoupleLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding = LayoutExerciseCoupleBinding.inflate(LayoutInflater.from(context), this, true)

    private var exerciseInfo: ExerciseInfoResponse? = null

    /**
     * Parent-relative y of the card child: a layout top of 300 plus shape.top of 40 gives 340.
     * Both values are 0 until layout has run.
     */
    val contentTop: Int
        get() = top + binding.shape.top

    /**
     * Same sum for the option list, giving where the options begin in the parent.
     */
    val questionTop: Int
        get() = top + binding.list.top

    private val adapter = ExerciseCoupleSingleAdapter()

    init {
        binding.apply {
            val manager = LinearLayoutManagerWrapper(context)
            // Draws a 20dp colored gap between options but none after the last one.
            val decoration = MaterialDividerItemDecoration(
                list.context,
                manager.orientation
            ).apply {
                setDividerColorResource(list.context, R.color.lb_gray_12)
                setDividerThickness(20.dpToPx())
                isLastItemDecorated = false
            }
            list.layoutManager = manager
            list.addItemDecoration(decoration)
            list.adapter = adapter
            list.disableItemAnimations()
        }
        // The callback is read at click time, so setCallback may come before or after this; with
        // no callback set, a click is dropped.
        adapter.setOnSingleItemClickListener { position, option ->
            dispatchOptionSelected(position, option)
        }
    }

    private var callback: ((Int, ExerciseQuestionOption) -> Unit)? = null

    fun setCallback(callback: ((Int, ExerciseQuestionOption) -> Unit)?) {
        this.callback = callback
    }

    private fun dispatchOptionSelected(position: Int, option: ExerciseQuestionOption) {
        callback?.invoke(position, option)
    }

    fun setData(exerciseInfoResponse: ExerciseInfoResponse) {
        this.exerciseInfo = exerciseInfoResponse

        val meAnswers = exerciseInfoResponse.meAnswers
        val partnerAnswers = exerciseInfoResponse.partnerAnswers
        // Only the first question is shown. With no questions or no options the method returns
        // before touching the title or adapter, so the previous content stays.
        val questionList = exerciseInfoResponse.exercise?.questions?.takeIf { it.isNotEmpty() } ?: return
        val question = questionList[0]
        val options = question.options?.takeIf { it.isNotEmpty() } ?: return

        binding.title.text = question.title ?: ""

        // Unanswered: every option is reset to unchecked idle (0) and the list stays selectable.
        val hasSelected = meAnswers.hasAnswer()
        if (!hasSelected) {
            options.forEach { option ->
                option.isChecked = false
                // idle
                option.uiState = 0
            }
        } else {
            // Answered: each option is classified by id. For example, meId 7 and partnerId 9 give
            // option 7 state 3, option 9 state 4 and the rest state 1; if both ids are 7, option 7
            // gets state 5.
            val meId = meAnswers.getAnswerId()
            val partnerId = partnerAnswers.getAnswerId()
            options.forEach { option ->
                when {
                    option.id == meId && option.id == partnerId -> {
                        // both selected
                        option.uiState = 5
                    }

                    option.id == meId -> {
                        // me selected
                        option.uiState = 3
                    }

                    option.id == partnerId -> {
                        // partner selected
                        option.uiState = 4
                    }

                    else -> {
                        // selected by neither
                        option.uiState = 1
                    }
                }
            }
        }
        adapter.setSelectionEnabled(!hasSelected)
        adapter.setItems(options)
    }

}
