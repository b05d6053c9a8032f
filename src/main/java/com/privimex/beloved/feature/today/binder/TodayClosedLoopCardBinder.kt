/*
 * Shows a closed-loop card in a RecyclerView row by hosting a Compose ClosedLoopCardView. Each
 * holder sets its Compose content once in init, and that content reads the card from a
 * MutableState. Bind only writes that state, so Compose recomposes with the new item without the
 * content being set again. Each of the card's two click paths calls an optional constructor
 * callback and then reports a page click under "loop_interception" with a reason string.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.TodayClosedLoop
import app.track.PageTracker
import com.privimex.beloved.databinding.ItemTodayClosedLoopCardBinding
import compose.today.ClosedLoopCardView
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class TodayClosedLoopCardBinder(private val onItemClick: ((TodayClosedLoop?) -> Unit)?,private val onClose: (() -> Unit)?) : BaseBinder<TodayClosedLoop, TodayClosedLoopCardBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: TodayClosedLoop) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemTodayClosedLoopCardBinding.inflate(inflater, parent, false)
        return ViewHolder(onItemClick,onClose,binding)
    }

    class ViewHolder(private val onItemClick: ((TodayClosedLoop?) -> Unit)?,private val onClose: (() -> Unit)?,private val binding: ItemTodayClosedLoopCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Backing state for the composable. It starts as null, so the card is composed with no
         * data until the first bind.
         */
        private val todayClosedLoopState: MutableState<TodayClosedLoop?> = mutableStateOf(null)

        init {
            binding.composeView.setContent {
                // The onCardClick handler calls onClose and reports "back". The trailing lambda is
                // the other action handler.
                ClosedLoopCardView(closedLoop = getTodayClosedLoopState(), onCardClick = {
                    onClose?.invoke()
                    reportClickItem("back")
                }) {
                    onItemClick?.invoke(getTodayClosedLoopState())
                    // The reason comes from the state at click time, not at bind time. For
                    // example, closedLoopType 2 reports "subscribe". A null card or any type other
                    // than 1 to 3 reports an empty string.
                    val reason = when (todayClosedLoopState.value?.closedLoopType) {
                        1 -> "nudge"
                        2 -> "subscribe"
                        3 -> "keep_exploring"
                        else -> ""
                    }
                    reportClickItem(reason)
                }
            }
        }

        fun getTodayClosedLoopState(): TodayClosedLoop? {
            return todayClosedLoopState.value
        }

        fun setTodayClosedLoopState(item: TodayClosedLoop?) {
            todayClosedLoopState.value = item
        }

        fun bind(todayClosedLoop: TodayClosedLoop) {
            setTodayClosedLoopState(todayClosedLoop)
        }

        fun reportClickItem(clickContent: String) {
            with(PageTracker) { reportPageClick("loop_interception",9999,clickContent) }
        }
    }

}
