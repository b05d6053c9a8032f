/*
 * Shows an explore button row built with Compose. The content is set once when the holder is
 * created, and bind only stores the current TodayExploreItem. The second click handler reads that
 * item later to route by its scheme through DeepLinkRouter, then reports "go_to_explore" under
 * "limited_interception". The first handler only invokes the optional onExploreClick callback.
 */
package com.privimex.beloved.feature.today.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkRouter
import app.feed.section.TodayExploreItem
import app.track.EventTracker
import app.track.PageTracker
import app.ui.today.ExploreButton
import com.privimex.beloved.databinding.ItemTodayExploreCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class TodayExploreCardBinder(private val onExploreClick: (() -> Unit)?) : BaseBinder<TodayExploreItem, TodayExploreCardBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: TodayExploreItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemTodayExploreCardBinding.inflate(inflater, parent, false)
        return ViewHolder(onExploreClick,binding)
    }

    class ViewHolder(private val onExploreClick: (() -> Unit)?,private val binding: ItemTodayExploreCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is null until the first bind. While it is null, a click navigates nowhere, but the
         * page click is still reported.
         */
        private var exploreItem: TodayExploreItem? = null

        fun bind(todayExploreItem: TodayExploreItem) {
            this.exploreItem = todayExploreItem
        }

        init {
            binding.composeView.setContent {
                ExploreButton({
                    onExploreClick?.invoke()
                }, {
                    navigateToExplore()
                    reportClickMore("go_to_explore")
                })
            }
        }

        fun reportClickMore(clickContent: String) {
            with(PageTracker) { reportPageClick("limited_interception",9999,clickContent) }
        }

        private fun navigateToExplore() {
            // Navigation needs a FragmentActivity reached from the row's view. Without one,
            // nothing is routed and no event is tracked here, though the caller still reports the
            // page click.
            val fragmentActivity: FragmentActivity? = binding.root.getFragmentActivity()
            if (fragmentActivity != null) {
                exploreItem?.let {
                    // A null scheme becomes an empty string. If the router resolves no route, the
                    // ?. call skips navigation, but the event below is still tracked.
                    DeepLinkRouter.resolveRoute(it.scheme ?: "")?.invoke(fragmentActivity)
                    // runCatching drops any exception thrown by tracking, so it cannot escape the
                    // click handler.
                    runCatching {
                        EventTracker.trackSimpleEvent("today_click_explore_more")
                    }
                }
            }
        }
    }
}
