/*
 * Shows the special-day card of the Today list. A click opens ShareSpecialDayDialog with the
 * card's special-day item and reports both an event and a page click. The card lives in a Compose
 * state that the content, set once in init, reads, so bind only swaps the value. If no
 * FragmentActivity can be found for the item view, the click does nothing at all. The event report
 * is wrapped so that a failure in it cannot block the dialog.
 */
package com.privimex.beloved.feature.today.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import compose.today.TodaySpecialDayCardView
import com.privimex.beloved.bean.today.TodaySpecialDayCard
import com.privimex.beloved.databinding.ItemTodaySpecialDayCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.today.ShareSpecialDayDialog
import app.track.EventTracker
import app.track.PageTracker

class TodaySpecialDayCardBinder : BaseBinder<TodaySpecialDayCard, TodaySpecialDayCardBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TodaySpecialDayCard,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder =
        ViewHolder(
            ItemTodaySpecialDayCardBinding.inflate(inflater, parent, false),
        )

    class ViewHolder(
        private val binding: ItemTodaySpecialDayCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val state = mutableStateOf<TodaySpecialDayCard?>(null)
        val card: TodaySpecialDayCard?
            get() = state.value

        init {
            binding.composeView.setContent {
                // TodaySpecialDayCardView is called even while card is null, so it receives null
                // before the first bind.
                TodaySpecialDayCardView(card = card, onCardAction = { onAnniversaryAction() })
            }
        }

        fun bind(todaySpecialDayCard: TodaySpecialDayCard) {
            setCard(todaySpecialDayCard)
        }

        fun setCard(card: TodaySpecialDayCard?) {
            state.value = card
        }

        private fun onAnniversaryAction() {
            // Returning here skips both the dialog and all tracking, unlike the invite card, which
            // still tracks its click.
            val fragmentActivity = binding.root.getFragmentActivity() ?: return
            showShareDialog(fragmentActivity)
            // Sent after the dialog is shown, with no content id.
            with(PageTracker) { reportPageClick(
                "anniversary",
                clickContent = "nudge",
            ) }
        }

        private fun showShareDialog(fragmentActivity: FragmentActivity) {
            // runCatching drops any exception from the tracker, so a failing event report does not
            // stop the dialog from opening.
            runCatching { EventTracker.trackSimpleEvent("today_click_anniversary") }
            // If no card is bound, a null special-day item is passed to the dialog.
            ShareSpecialDayDialog.show(fragmentActivity.supportFragmentManager, card?.specialDayItem)
        }
    }
}
