/*
 * Shows a paged list of ExploreContent for one Tag in one of three modes. Mode 4 loads finished
 * content, mode 23 loads waiting content, and any other value loads available content. bindViews
 * shows a loading view, starts the first request and observes two LiveData streams: pagedContent
 * carries a state code with a full list, and moreContent carries an appended page. The fragment
 * keeps its own copy of the shown rows in items and hands the adapter a fresh copy on each update.
 * The content view is bound on first use, which registers binders and the refresh and load-more
 * listeners.
 */
package com.privimex.beloved.feature.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.privimex.beloved.R
import com.privimex.beloved.bean.UserPreferences
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.bean.response.Tag
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentExploreTaggedListBinding
import com.privimex.beloved.databinding.LayoutExploreTaggedListContentBinding
import com.privimex.beloved.databinding.LayoutExploreTaggedListEmptyBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.explore.adapter.ExploreTagAdapter
import com.privimex.beloved.feature.explore.binder.ContentOwnerCreationBinder
import com.privimex.beloved.feature.explore.binder.ExploreContentNoMoreDataBinder
import com.privimex.beloved.feature.explore.binder.TaggedListBinder
import com.privimex.beloved.feature.explore.model.TaggedListViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.MessageEvent
import app.extensions.ResourceUtils
import app.extensions.getIntOrDefault
import app.extensions.getParcelable
import app.explore.model.ContentOwnerCreationItem
import app.explore.model.ExploreUnit
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker

/**
 * Shows all the contents of the specified [Tag.id].
 */
@AndroidEntryPoint
class TaggedListFragment : Hilt_TaggedListFragment<FragmentExploreTaggedListBinding>() {

    companion object {
        /**
         * Each shortcut only fixes the mode argument. loadInitialData, loadMore and refreshData
         * all dispatch on the same values.
         */
        fun newInstanceOfMode1(tag: Tag?, triggerScene: String?) = newInstance(1, tag, triggerScene)
        fun newInstanceOfMode4(tag: Tag?, triggerScene: String?) = newInstance(4, tag, triggerScene)
        fun newInstanceOfMode23(tag: Tag?, triggerScene: String?) = newInstance(23, tag, triggerScene)
        fun newInstance(mode: Int, tag: Tag?, triggerScene: String?): TaggedListFragment {
            val fm = TaggedListFragment()
            fm.arguments = Bundle().apply {
                // The tag goes under "a" and the mode under "b". The scene is stored only when
                // non-null, so triggerScene falls back to "".
                putParcelable("a", tag)
                putInt("b", mode)
                if (triggerScene != null) {
                    putString("key_trigger_scene", triggerScene)
                }
            }
            return fm
        }
    }

    /**
     * A missing mode defaults to 1, which takes the available-content path.
     */
    private val mode by lazy { arguments.getIntOrDefault("b", 1) }
    private val tag by lazy { arguments.getParcelable("a") as Tag? }
    private val triggerScene by lazy { arguments?.getString("key_trigger_scene") ?: "" }
    val viewModel by viewModels<TaggedListViewModel>()

    private var contentBinding: LayoutExploreTaggedListContentBinding? = null
    private var emptyBinding: LayoutExploreTaggedListEmptyBinding? = null
    /**
     * This stays false until the first preferences emission, which then triggers the initial
     * available-content load instead of a VIP refresh.
     */
    private var initialLoadRequested: Boolean = false
    private val adapter = ExploreTagAdapter()
    /**
     * This is the fragment's working list. The adapter is always given a copy from toMutableList,
     * never this list itself.
     */
    private var items: MutableList<Any> = mutableListOf()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentExploreTaggedListBinding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentExploreTaggedListBinding) {
        showInitialLoading()
        loadInitialData()
        observeViewModel()
    }

    private fun showInitialLoading() {
        showLoadingState()
    }

    private fun loadInitialData() {
        viewModel.tagId = tag?.id
        when (mode) {
            4 -> viewModel.getFinishedContent(1)
            23 -> viewModel.getWaitingContent(1)
            else -> {
                // In mode 1 the first request waits for the preferences LiveData. Its first
                // emission reaches refreshVipState, which calls getAvailableContent(1).
                UserPreferencesStore.getPreferencesLiveData().observe(viewLifecycleOwner, ::onPreferencesChanged)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.pagedContent.observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.moreContent.observe(viewLifecycleOwner, ::onListChanged)
    }

    private fun onStateChanged(state: Pair<Int, List<ExploreContent>?>?) {
        if (state == null) return
        // An event is posted on every non-null state, before the state is handled.
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent())
        handleState(state.first, state.second)
    }

    private fun onListChanged(data: List<ExploreContent>?) {
        appendItems(data)
    }

    private fun onPreferencesChanged(preferences: UserPreferences) {
        // Any exception from either step is swallowed. A throw in refreshVipState also skips
        // updateUnlockButton.
        runCatching {
            refreshVipState()
            updateUnlockButton()
        }
    }

    private fun refreshVipState() {
        // The first call only starts loading. Later calls re-sync the VIP flag.
        if (!initialLoadRequested) {
            viewModel.getAvailableContent(1)
            initialLoadRequested = true
            return
        }
        if (items.isEmpty()) return
        val isVip = UserPreferencesStore.isVip()
        // Only the first ExploreContent is checked, on the assumption that all entries carry the
        // same flag. Example: the rows hold isVip=false and the user is now VIP, so every
        // ExploreContent becomes true.
        val vipValue = (items.firstOrNull { it is ExploreContent } as? ExploreContent)?.isVip

        if (vipValue != isVip) {
            // The copy shares its element objects with items, so setting isVip changes them in
            // place. forceRefresh makes submitItems call notifyDataSetChanged after setData.
            val updatedList = items.toMutableList().also { mutableList ->
                mutableList.filterIsInstance<ExploreContent>().forEach { it.isVip = isVip }
            }
            items = updatedList

            val finalList = items.toMutableList()
            submitItems(finalList, true)
        }
    }

    private fun loadMore() {
        when (mode) {
            23 -> {
                viewModel.loadMoreWaitingContent()
            }

            4 -> {
                viewModel.loadMoreFinishContent()
            }

            else -> {
                viewModel.loadMoreAvailableContent()
            }
        }
    }

    private fun refreshData() {
        when (mode) {
            23 -> {
                // A refresh passes code 3 to the loaders, while the first load uses 1.
                viewModel.getWaitingContent(3)
            }

            4 -> {
                viewModel.getFinishedContent(3)
            }

            else -> {
                viewModel.getAvailableContent(3)
            }
        }
    }

    private fun handleState(state: Int, content: List<ExploreContent>?) {
        // Code 1 shows the empty view when the list is null or empty. Code 2 replaces the rows and
        // ignores null. Code 3 first ends the pull-to-refresh indicator, even for a null list, and
        // then replaces the rows. Any other code is ignored.
        when (state) {
            1 -> {
                if (content.isNullOrEmpty()) showEmptyState() else updateItems(content)
            }

            2 -> {
                updateItems(content ?: return)
            }

            3 -> {
                finishLoadMore()
                updateItems(content ?: return)
            }
        }
    }

    // The unlock entry is only shown in mode 1, to users without a subscription.
    private fun updateUnlockButton() {
        val vb = contentBinding ?: return
        if (mode != 1) {
            vb.nullLayout.visibility = View.GONE
        } else {
            // The area is visible only when the user is not subscribed, has no subscription
            // history and is not VIP. If any one of these holds, it is hidden.
            if (!GlobalState.isSubscribed()) {
                vb.nullLayout.visibility =
                    if (UserPreferencesStore.hasSubscriptionHistory() || UserPreferencesStore.isVip()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            } else {
                vb.nullLayout.visibility = View.GONE
            }
        }
    }

    private fun showLoadingState() {
        binding.loadingView.showLoading()
    }

    private fun showEmptyState() {
        // showEmpty can return null, and then no text is set.
        val view = binding.loadingView.showEmpty()
        if (view != null) {
            // The empty-view binding is created on first use and then reused for the same view.
            val tb = emptyBinding?.takeIf { it.root === view } ?: LayoutExploreTaggedListEmptyBinding.bind(view).also { emptyBinding = it }
            tb.secondaryText.text = ResourceUtils.getString(R.string.si_tagged_no_res)
            tb.primaryText.text = ""
        }
    }

    private fun updateItems(data: List<ExploreContent>) {
        // An empty list shows the empty view. If the content view was bound earlier, its adapter
        // is also cleared and the unlock area re-checked.
        if (data.isEmpty()) {
            showEmptyState()
            contentBinding?.let {
                items.clear()
                items.addAll(data)
                adapter.setData(items.toMutableList())
                updateUnlockButton()
            }
            return
        }
        // This mutates the caller's list: the last entry gets isHideLine set to true.
        data.last().isHideLine = true
        items.clear()
        items.addAll(data)
        showContent(items.toMutableList())
    }

    private fun appendItems(data: List<ExploreContent>?) {
        // A null or empty page marks the footer as having no more data. Otherwise the load-more
        // indicator is ended and the page is appended.
        if (data.isNullOrEmpty()) {
            setRefreshing(false)
            return
        }
        setRefreshing(true)
        items.addAll(data)
        val newItems = items.toMutableList()
        submitItems(newItems)
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        val vb = contentBinding ?: return
        // true ends load-more normally. false ends it with the no-more-data state.
        if (isRefreshing) {
            vb.srl.finishLoadMore()
        } else {
            vb.srl.finishLoadMoreWithNoMoreData()
        }
    }

    private fun finishLoadMore() {
        val vb = contentBinding ?: return
        // This ends the pull-to-refresh indicator, not load-more.
        vb.srl.finishRefresh()
    }

    private fun submitItems(newItems: MutableList<Any>, forceRefresh: Boolean = false) {
        // If the content view isn't bound yet, showContent binds it before setting the data.
        if (contentBinding == null) {
            showContent(newItems)
            return
        }
        // The lambda runs as setData's callback, so a forced full redraw happens after the new
        // data is applied.
        adapter.setData(newItems) {
            if (forceRefresh) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun showContent(newItems: MutableList<Any>) {
        // A null view leaves the adapter untouched.
        val view = binding.loadingView.showContent()
        if (view != null) {
            // Binding happens once per content view, so the binders are not registered on the adapter again.
            if (contentBinding?.root !== view) {
                bindContentView(view)
            }
            adapter.setData(newItems)
            updateUnlockButton()
        }
    }

    private fun bindContentView(view: View) {
        val vb = LayoutExploreTaggedListContentBinding.bind(view).also {
            val layoutManager = LinearLayoutManagerWrapper(it.recycler.context)
            it.recycler.layoutManager = layoutManager
            val multiTypeAdapter = adapter
            // ExploreContent rows get a binder built with this fragment's scene, mode and tag. The
            // other two types use argument-free binders.
            multiTypeAdapter.register(
                ExploreContent::class.java, TaggedListBinder(
                    source = triggerScene,
                    listType = mode,
                    tag = tag
                )
            )
            multiTypeAdapter.register(ExploreUnit::class.java, ExploreContentNoMoreDataBinder())
            multiTypeAdapter.register(ContentOwnerCreationItem::class.java, ContentOwnerCreationBinder())
            it.recycler.adapter = multiTypeAdapter
            it.recycler.disableItemAnimations()
            // Pull-to-refresh reloads the current mode with code 3. Load-more requests the next
            // page, and its result arrives through moreContent.
            it.srl.setEnableLoadMore(true)
            it.srl.setOnRefreshListener {
                refreshData()
            }
            it.srl.setOnLoadMoreListener {
                loadMore()
            }
            // Nothing happens while the fragment has no activity. Otherwise a tracking failure is
            // swallowed and the premium screen still opens.
            it.nullLayout.setOnClickListener { unlockView ->
                val act = activity
                if (act != null) {
                    runCatching {
                        EventTracker.trackEventWithParam(
                            "exp_click_unlock_area",
                            "content_tag",
                            tag?.name ?: ""
                        )
                    }
                    NavigationHelper.navigateToPremium(
                        act,
                        "explore_unlock"
                    )
                }
            }
        }
        // Later calls compare against this binding to decide whether the view is already bound.
        contentBinding = vb
    }
}
