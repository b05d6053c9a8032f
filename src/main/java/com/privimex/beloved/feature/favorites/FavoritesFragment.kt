/*
 * Shows the user's favorite explore content in a list inside a loading view that switches among
 * loading, empty and content states. The view model's uiState flow drives those switches, and its
 * trigger action separates a first load (1) from a pull-to-refresh (3). The content layout is
 * bound only the first time content is shown and is kept in contentBinding, so ending a refresh
 * does nothing before then. The first preference emission starts a load, and later emissions push
 * the current VIP flag into the items already shown.
 */
package com.privimex.beloved.feature.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentFavoritesBinding
import com.privimex.beloved.databinding.LayoutExploreTaggedListContentBinding
import com.privimex.beloved.databinding.LayoutExploreTaggedListEmptyBinding
import com.privimex.beloved.feature.today.TodayFragment.ItemDecoration
import com.privimex.beloved.feature.favorites.adapter.FavoritesAdapter
import com.privimex.beloved.feature.favorites.viewmodel.FavoritesViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ResourceUtils
import favorites.isEmpty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.track.EventTracker

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment<FragmentFavoritesBinding>() {

    /**
     * Scoped to the activity, so its state and list outlive a recreated fragment while the
     * activity lives.
     */
    private val viewModel: FavoritesViewModel by activityViewModels()
    /**
     * One adapter per fragment, attached to the recycler once in bindContent.
     */
    private val adapter: FavoritesAdapter by lazy { FavoritesAdapter() }

    /**
     * Null until bindContent runs; other methods check it to tell whether the list layout exists
     * yet.
     */
    private var contentBinding: LayoutExploreTaggedListContentBinding? = null
    private var emptyBinding: LayoutExploreTaggedListEmptyBinding? = null
    /**
     * Set by the first preference emission; until then updateVipState only requests the list.
     */
    private var initialLoadDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEnterEvent()
    }

    /**
     * Preferences are observed before the state collector starts, and both paths request the list
     * with action 1.
     */
    override fun bindViews(binding: FragmentFavoritesBinding) {
        setupViews()
        observePreferences()
        initObservers()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentFavoritesBinding.inflate(inflater, container, false)

    private fun setupViews() {
    }

    private fun observePreferences() {
        UserPreferencesStore.getPreferencesLiveData().observe(this) {
            runCatching {
                updateVipState()
            }
        }
        // The argument matches the values that handleTrigger checks: 1 here, 3 on pull-to-refresh.
        viewModel.getFavoriteList(1)
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    when {
                        state.isLoading -> {
                            showLoading()
                        }

                        state.isEmpty -> {
                            showEmpty()
                        }

                        else -> {
                            handleTrigger(state.triggerAction, state.favoriteList)
                        }
                    }
                }
            }
        }
        // Every emission ends a running pull-to-refresh, whatever its value.
        viewModel.loading.observe(this) {
            stopRefreshing()
        }
    }

    private fun trackEnterEvent() {
        runCatching {
            EventTracker.trackSimpleEvent("enter_favorite")
        }
    }

    /**
     * Called only from renderItems while contentBinding is null, against the view returned by
     * showContent; load-more is off, so only pull-to-refresh fetches again.
     */
    private fun bindContent(view: View) {
        LayoutExploreTaggedListContentBinding.bind(view).apply {
            recycler.layoutManager = LinearLayoutManagerWrapper(recycler.context)
            adapter.setOnItemClick(::openContent)
            recycler.adapter = adapter
            recycler.addItemDecoration(ItemDecoration())
            srl.setEnableLoadMore(false)
            srl.setOnRefreshListener { viewModel.getFavoriteList(3) }
            contentBinding = this
        }
    }

    private fun openContent(content: ExploreContent) {
        activity?.run {
            NavigationHelper.openExploreContent(this, content, "favorite")
        }
    }

    /**
     * An empty list still clears the adapter once the list is bound, so old items do not come back
     * when content is shown again.
     */
    private fun showItems(items: List<ExploreContent>) {
        if (items.isEmpty()) {
            showEmpty().also {
                if (contentBinding != null) {
                    adapter.setData(items)
                }
            }
            return
        }

        renderItems(items)
    }

    /**
     * Any other action, including null, leaves the screen as it is. Action 1 shows the empty state
     * for a null or empty list; action 3 first ends the spinner, then ignores a null list.
     */
    private fun handleTrigger(triggerAction: Int?, items: List<ExploreContent>?) {
        when (triggerAction) {
            1 -> {
                if (!items.isNullOrEmpty()) {
                    showItems(items)
                } else {
                    showEmpty()
                }
            }

            3 -> {
                stopRefreshing()
                items?.run {
                    showItems(items)
                }
            }
        }
    }

    private fun stopRefreshing() {
        contentBinding?.srl?.finishRefresh()
    }

    private fun renderItems(items: List<ExploreContent>) {
        // showContent gives back the content view or null; on null nothing is bound and no data is
        // set.
        binding.loadingView.showContent()?.run {
            if (contentBinding == null) {
                bindContent(this)
            }
            adapter.setData(items)
        }
    }

    private fun showEmpty() {
        // The empty binding is made once, and its texts are written again each time the empty
        // state is shown.
        binding.loadingView.showEmpty()?.run {
            if (emptyBinding == null) {
                emptyBinding = LayoutExploreTaggedListEmptyBinding.bind(this)
            }
            emptyBinding!!.run {
                secondaryText.text = ResourceUtils.getString(R.string.result_no_favorite_yet)
                primaryText.text = ""
            }
        }
    }

    private fun showLoading() {
        binding.loadingView.showLoading()
    }

    companion object {

        fun newInstance() = FavoritesFragment()
    }

    // The first preference update triggers the initial load; later ones sync the VIP flag of shown items.
    private fun updateVipState() {
        if (!initialLoadDone) {
            viewModel.getFavoriteList(1)
            initialLoadDone = true
            return
        }
        // Only the first item's flag is compared with the current VIP state. For example, if the
        // first item has false and the user is now VIP, every item is set to true and the list is
        // shown again. The copied list holds the same item objects, so the flags change in the
        // adapter's items too.
        if (!adapter.items.isNullOrEmpty()) {
            val vip = UserPreferencesStore.isVip()
            if (adapter.items!![0].isVip == vip) {
                return
            }
            with(ArrayList(adapter.items!!)) {
                forEach { it.isVip = vip }
                showItems(this)
            }
        }
    }
}
