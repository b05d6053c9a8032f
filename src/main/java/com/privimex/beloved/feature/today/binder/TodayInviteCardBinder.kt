/*
 * Shows the invite card of the Today list and opens a share dialog carrying the card's bind code
 * when it is clicked. The holder keeps the bound card in a Compose state that its content, set
 * once in init, reads. While that state is null, nothing is drawn. A click looks up the
 * FragmentActivity hosting the item view and shows ShareCoupleGrowDialog through its fragment
 * manager. The "invite" click is reported whether or not the dialog could be shown.
 */
package com.privimex.beloved.feature.today.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import compose.today.TodayInviteCardView
import com.privimex.beloved.bean.today.TodayInviteCard
import com.privimex.beloved.databinding.ItemTodayInviteCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.today.ShareCoupleGrowDialog
import app.track.PageTracker

internal class TodayInviteCardBinder : BaseBinder<TodayInviteCard, TodayInviteCardBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TodayInviteCard,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder =
        ViewHolder(
            ItemTodayInviteCardBinding.inflate(inflater, parent, false),
        )

    class ViewHolder(
        private val binding: ItemTodayInviteCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val state = mutableStateOf<TodayInviteCard?>(null)
        val card: TodayInviteCard?
            get() = state.value

        init {
            binding.composeView.setContent {
                // Until the first bind the card is null and let skips the call, so the ComposeView
                // stays empty instead of receiving null.
                card?.let { TodayInviteCardView(card = it, onClick = { onInviteAction() }) }
            }
        }

        fun bind(item: TodayInviteCard) {
            setCard(item)
        }

        fun setCard(card: TodayInviteCard?) {
            state.value = card
        }

        private fun onInviteAction() {
            // The lookup may return null; then no dialog appears, but the click below is still
            // tracked.
            val fragmentActivity = binding.root.getFragmentActivity()
            if (fragmentActivity != null) {
                showShareDialog(fragmentActivity)
            }
            trackClick("invite")
        }

        private fun showShareDialog(fragmentActivity: FragmentActivity) {
            // Without a bound card no dialog is shown; the bind code passed on may itself be null
            // when the card has no bindCodeResponse.
            val card = card ?: return
            ShareCoupleGrowDialog.show(fragmentActivity.supportFragmentManager, card.bindCodeResponse?.bindCode)
        }

        fun trackClick(clickContent: String) {
            // Reports under content type "pair" with the fixed id 9999.
            with(PageTracker) { reportPageClick(
                "pair",
                9999,
                clickContent = clickContent,
            ) }
        }
    }
}
