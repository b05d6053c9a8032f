/*
 * Shows a list of exercise answer options in a RecyclerView and keeps at most one of them chosen.
 * setItems replaces the list, and setSelectionEnabled decides whether taps do anything. A tap,
 * handled in the click listener set in onBindViewHolder, updates selectedPosition, asks for the
 * affected rows to redraw, then calls the listener. Each redraw goes through MultiViewHolder.bind,
 * which turns selectedPosition into the option's uiState before handing the option to the row's
 * view: 2 for the chosen row, 1 for the others while one is chosen, and 0 when none is chosen.
 */
package com.privimex.beloved.feature.exercise.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privimex.beloved.bean.exercise.ExerciseQuestionOption
import com.privimex.beloved.databinding.LayoutExerciseCoupleAnswerBinding

class ExerciseCoupleSingleAdapter : RecyclerView.Adapter<ExerciseCoupleSingleAdapter.MultiViewHolder>() {
    private val items = ArrayList<ExerciseQuestionOption>()
    private var selectionEnabled: Boolean = false
    /**
     * -1 means no option is chosen; otherwise this holds the adapter position of the chosen row.
     */
    private var selectedPosition = -1
    private var itemClickListener: ((Int, ExerciseQuestionOption) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<ExerciseQuestionOption>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setSelectionEnabled(enabled: Boolean?) {
        this.selectionEnabled = enabled ?: false
    }

    fun setOnSingleItemClickListener(listener: ((Int, ExerciseQuestionOption) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutExerciseCoupleAnswerBinding.inflate(inflater, parent, false)
        // The holder gets the flag's value at creation time, so holders made before
        // setSelectionEnabled keep the older value; the click handler below reads the current
        // field instead.
        return MultiViewHolder(binding, selectionEnabled)
    }

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        val maxSize = items.size
        // A position past the end of the list leaves the row untouched; maxSize is the list size
        // at the time this row was bound.
        if (position >= maxSize) {
            return
        }
        val option = items[position]
        holder.bind(selectedPosition, option)
        holder.itemView.setOnClickListener {
            if (selectionEnabled) {
                val preSelectedPosition = selectedPosition
                // 如果已经点击了，再点击取消掉
                selectedPosition = holder.absoluteAdapterPosition
                // With nothing chosen, tapping row 2 sets selectedPosition to 2 and redraws all
                // rows, so the others move to uiState 1. Tapping row 2 again resets it to -1 and
                // redraws all rows back to 0. Tapping row 4 instead redraws only rows 2 and 4.
                if (preSelectedPosition == -1) {
                    // 一个都没选中过
                    notifyItemRangeChanged(0, maxSize)
                } else if (preSelectedPosition == selectedPosition) {
                    // 有选中，然后再选中的跟原始一样
                    selectedPosition = -1
                    notifyItemRangeChanged(0, maxSize)
                } else {
                    //余下原始位置和现在点击了位置的情况
                    notifyItemChanged(preSelectedPosition)
                    notifyItemChanged(selectedPosition)
                }
                // The listener gets -1 when the tap cleared the choice, and gets the tapped option
                // in every case.
                itemClickListener?.invoke(selectedPosition, option)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MultiViewHolder(
        val viewBinding: LayoutExerciseCoupleAnswerBinding,
        val selectable: Boolean?
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        private var boundItem: ExerciseQuestionOption? = null

        fun bind(selectPosition: Int, option: ExerciseQuestionOption?) {
            // selectPosition is compared with this holder's own position, so the same value gives
            // 2 for one row and 1 for every other row.
            if (selectPosition >= 0) {
                // 选了的
                if (selectPosition == absoluteAdapterPosition) {
                    // 选了的项
                    option?.uiState = 2
                } else {
                    // 其他未选的项
                    option?.uiState = 1
                }
            } else {
                // 未选的情况
                if (option?.isSelected != true) {
                    // When nothing is chosen, an option already flagged isSelected keeps whatever
                    // uiState it had.
                    option?.uiState = 0
                }

            }
            boundItem = option
            option?.let {
                // The view draws from the option, whose uiState was set just above.
                viewBinding.exerciseCoupleView.setData(it)
            }
        }
    }
}
